/*
 * Keeps the arguments of one composable call so Compose can call it again with a new Composer.
 * Each of the three constructors fixes kind and stores its arguments in the shared Object fields
 * under its own mapping. invoke casts them back by the same mapping before the call. A slot filled
 * with the wrong type would only surface as a ClassCastException when invoke runs.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.belneno.android.ralberix.ui.page.DialogVisibility;
import com.belneno.android.ralberix.ui.page.PageComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition entry for three composables; kind selects which one is called again.
public final class ComposableContent implements Function2 {
    /**
     * target, payload and action are reused per kind. For kind 0 they hold the activity, the
     * option text and the modifier. For kind 1 they hold the refresh callback, the content lambda
     * and the modifier. For kind 2 they hold the row scope, the label and the click callback.
     */
    public final Object target;
    public final Object payload;
    public final Object action;
    /**
     * For kinds 0 and 1, defaultBits goes to the last argument unchanged; for kind 2 it is the
     * value whose low bit is set.
     */
    public final int defaultBits;
    public final boolean selected;
    public final int changed;
    public final int kind;

    public ComposableContent(FeedbackActivity activity, Modifier modifier, String text, boolean selected, int changed, int defaultBits) {
        this.kind = 0;
        this.target = activity;
        this.action = modifier;
        this.payload = text;
        this.selected = selected;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    public ComposableContent(boolean selected, Function0 onRefresh, androidx.compose.runtime.internal.ComposableLambda content, Modifier modifier, int changed, int defaultBits) {
        this.kind = 1;
        this.selected = selected;
        this.target = onRefresh;
        this.payload = content;
        this.action = modifier;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    public ComposableContent(RowScope scope, String text, int changed, boolean selected, Function0 onClick, int defaultBits) {
        this.kind = 2;
        this.target = scope;
        this.payload = text;
        this.changed = changed;
        this.selected = selected;
        this.action = onClick;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object o, Object changedFlags) {
        int changed = this.changed;
        Object target = this.target;
        Object action = this.action;
        Object payload = this.payload;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                ((FeedbackActivity) target).FeedbackOption((Modifier) action, (String) payload, this.selected, composer, androidx.compose.runtime.c_2.w(changed | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                DialogVisibility.PullRefreshBox(this.selected, (Function0) target, (androidx.compose.runtime.internal.ComposableLambda) payload, (Modifier) action, composer, androidx.compose.runtime.c_2.w(changed | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                // Kind 2 passes changed as a plain argument and puts defaultBits with bit 1 set in
                // the flag slot, the reverse of how kinds 0 and 1 use the two values.
                PageComposablesKt.ScopedLabelText((RowScope) target, (String) payload, changed, this.selected, (Function0) action, composer, androidx.compose.runtime.c_2.w(this.defaultBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
