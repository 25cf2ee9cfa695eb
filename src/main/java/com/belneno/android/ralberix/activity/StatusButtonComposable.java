/*
 * Stores a label, a boolean, a click callback and changed flags. When the composer runs it, it
 * forwards them to one of three composables picked by the variant:
 * NewerBenefitComposablesKt.StatusButton for 0, DialogVisibility.ClickItem for 1 and
 * ActivityComposablesKt.PlatformBadge for any other. Each branch passes the value c_2.w returns
 * for changedFlags with its low bit set, and the second invoke argument is ignored.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.ui.page.ActivityComposablesKt;
import com.belneno.android.ralberix.ui.page.DialogVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusButtonComposable implements Function2 {
    public final int variant;
    public final String text;
    public final boolean flag;
    public final Function0 onClick;
    /**
     * Example: a stored value of 4 becomes 4 | 1 = 5 before c_2.w; the same expression is used in
     * all three branches.
     */
    public final int changedFlags;

    public StatusButtonComposable(String text, boolean flag, Function0 onClick, int changedFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.flag = flag;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // Any variant other than 0 or 1, including a negative one, draws PlatformBadge.
        switch (variant) {
            case 0:
                {
                    int changed = androidx.compose.runtime.c_2.w(changedFlags | 1);
                    NewerBenefitComposablesKt.StatusButton(text, this.flag, this.onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = androidx.compose.runtime.c_2.w(changedFlags | 1);
                    boolean flag = this.flag;
                    Function0 onClick = this.onClick;
                    DialogVisibility.ClickItem(text, flag, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = androidx.compose.runtime.c_2.w(changedFlags | 1);
                    boolean flag = this.flag;
                    Function0 onClick = this.onClick;
                    ActivityComposablesKt.PlatformBadge(text, flag, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
