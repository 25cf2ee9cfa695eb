/*
 * Defers one of two FabuByHandActivity text composables until a composer is supplied. caseId 0
 * draws the text through showRedText, and every other id draws it through showContentText, both
 * with the same flags.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FabuByHandContentAction implements Function2 {
    /**
     * Fixed at construction, so a given instance always draws the same composable.
     */
    public final int caseId;
    public final int changed;
    public final FabuByHandActivity activity;
    public final String text;

    public FabuByHandContentAction(FabuByHandActivity activity, String text, int changed, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        String text = this.text;
        FabuByHandActivity activity = this.activity;
        int changed = this.changed;
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        Integer flagsValue = (Integer) flagsArg;
        // Both branches set the lowest bit before c_2.w; for example, changed 6 yields 7.
        int flags = changed | 1;
        switch (caseId) {
            case 0:
                flagsValue.intValue();
                int redTextIndex = FabuByHandActivity.$stable;
                activity.showRedText(text, composer, c_2.w(flags));
                break;
            default:
                flagsValue.getClass();
                int contentTextIndex = FabuByHandActivity.$stable;
                activity.showContentText(text, composer, c_2.w(flags));
                break;
        }
        return unit;
    }
}
