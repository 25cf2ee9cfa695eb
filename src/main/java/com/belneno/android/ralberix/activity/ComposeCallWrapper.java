/*
 * Adapts four different button or input composables to one two-argument composable function. The
 * variant decides how receiver and callback are cast and which composable gets the stored text,
 * enabled flag and callback. Variants 0 and 1 come from the first constructor, variant 2 from the
 * constructor that takes two strings, and variant 3 from the Modifier constructor. Any value above
 * 2 falls through to the AmountInputField path.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.belneno.android.ralberix.ui.page.ActivityComposablesKt;
import com.belneno.android.ralberix.ui.page.WithdrawPageKt;

public final class ComposeCallWrapper implements Function2 {

    public final int variant;

    // The activity, a second text or a modifier, depending on the variant.
    public final Object receiver;

    public final String text;

    public final boolean enabled;

    /**
     * This is held as a plain Function because variants 0 to 2 need a Function0 and variant 3
     * needs a Function1, and the cast in invoke must match.
     */
    public final Function callback;

    /**
     * The caller must pass variant 0 with a ChiefApplyActivity or variant 1 with a PayActivity.
     * Any other pairing fails with a ClassCastException when invoked.
     */
    public ComposeCallWrapper(ralberix.compose.BaseComposeActivity activity, String text, boolean enabled, Function0 callback,
            int unused, int variant) {
        this.variant = variant;
        this.receiver = activity;
        this.text = text;
        this.enabled = enabled;
        this.callback = callback;
    }

    public ComposeCallWrapper(String text, String secondText, boolean enabled, Function0 callback, int unused) {
        this.variant = 2;
        this.text = text;
        this.receiver = secondText;
        this.enabled = enabled;
        this.callback = callback;
    }

    public ComposeCallWrapper(String text, boolean enabled, Modifier modifier, Function1 callback, int unused) {
        this.variant = 3;
        this.text = text;
        this.enabled = enabled;
        this.receiver = modifier;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int flags;
        switch (this.variant) {
            case 0 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int stable = ChiefApplyActivity.$stable;
                // Each branch passes its own fixed flags constant instead of bits from p1, so p1
                // is only cast and null-checked.
                flags = androidx.compose.runtime.c_2.w(1);
                ((ChiefApplyActivity) this.receiver).renderActionButton(this.text, this.enabled, (Function0) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int defaultFlag = PayActivity.DEFAULT_FLAG;
                flags = androidx.compose.runtime.c_2.w(391);
                ((PayActivity) this.receiver).ActionButton(this.text, this.enabled, (Function0) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                flags = androidx.compose.runtime.c_2.w(7);
                // SectionEntry is called with the BoxScope instance as receiver. The first text
                // comes from text and the second from receiver.
                ActivityComposablesKt.SectionEntry(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, this.text, (String) this.receiver, this.enabled, (Function0) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            default -> {
            }
        }
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        flags = androidx.compose.runtime.c_2.w(27649);
        WithdrawPageKt.AmountInputField(this.text, this.enabled, (Modifier) this.receiver, (Function1) this.callback, composer, flags);
        return Unit.INSTANCE;
    }
}
