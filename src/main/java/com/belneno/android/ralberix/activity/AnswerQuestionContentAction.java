/*
 * Adapts composables of AnswerQuestionActivity to the two-argument composer callback shape. The
 * stored caseId picks which part of the activity's screen is drawn when a composer calls this
 * object.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnswerQuestionContentAction implements Function2 {
    public final int caseId;
    public final AnswerQuestionActivity activity;

    public AnswerQuestionContentAction(AnswerQuestionActivity activity, int changed, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int stability = AnswerQuestionActivity.$stable;
        // The flags come from the constant 1 alone. caseId 0 draws AnswerProgress, and any other
        // value draws ScreenContent.
        int flags = c_2.w(1);
        int caseId = this.caseId;
        AnswerQuestionActivity activity = this.activity;
        switch (caseId) {
            case 0:
                activity.AnswerProgress(composer, flags);
                break;
            default:
                activity.ScreenContent(composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
