/*
 * Captures every argument of AnswerQuestionActivity.AnswerOption, so the option can be drawn again
 * later by calling this object with a composer. invoke forwards the stored position, count, text,
 * resource id and action as they were given.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnswerQuestionContentAction2 implements Function2 {
    public final AnswerQuestionActivity activity;
    public final int position;
    public final int count;
    public final String text;
    public final int resId;
    public final Function0 action;
    public final int changed;

    public AnswerQuestionContentAction2(AnswerQuestionActivity activity, int position, int count, String text, int resId, Function0 action, int changed) {
        this.activity = activity;
        this.position = position;
        this.count = count;
        this.text = text;
        this.resId = resId;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int stability = AnswerQuestionActivity.$stable;
        // The stored change bits get their lowest bit set before c_2.w, so changed 4 becomes 5,
        // and the result is passed to AnswerOption as its flags.
        int flags = c_2.w(this.changed | 1);
        this.activity.AnswerOption(this.position, this.count, this.text, this.resId, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
