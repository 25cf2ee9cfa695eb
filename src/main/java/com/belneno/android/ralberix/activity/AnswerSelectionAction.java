/*
 * Builds a Function0 click action whose behavior depends on $kind. Kinds 0 and 1 create a
 * TabClickScrollAction from the pager state, index and callback and pass it, with the scope, to
 * B_2.k. Kind 2 logs the chosen index, writes it to the activity's AnswerViewModel and runs the
 * callback only when the index equals the question's answer. The two constructors put different
 * types into the same Object fields, and invoke casts them according to the kind.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.entity.NewerQuestion;

import kotlinx.coroutines.CoroutineScope;

import util.LogUtil;

public final class AnswerSelectionAction implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final int index;
    /**
     * Holds a CoroutineScope for kinds 0 and 1 and an AnswerQuestionActivity for kind 2. Likewise,
     * question holds a PagerState or a NewerQuestion, and callback holds a Function1 or a
     * Function0.
     */
    public final Object scope;
    public final Object question;
    public final kotlin.Function callback;

    @Override
    public final java.lang.Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.Function function1 = this.callback;
        Object obj = this.question;
        Object obj2 = this.scope;
        int i = this.index;
        switch (this.$kind) {
            case 0:
                int i2 = ProfitActivity.$stable;
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) function1;
                androidx.compose.foundation.pager.PagerState pagerState = (androidx.compose.foundation.pager.PagerState) obj;
                // Kinds 0 and 1 build the identical TabClickScrollAction; they differ only in the
                // static field read by case 0.
                com.belneno.android.ralberix.ui.page.TabClickScrollAction coFactory = new com.belneno.android.ralberix.ui.page.TabClickScrollAction(pagerState, i, function12, null);
                kotlinx.coroutines.B_2.k((CoroutineScope) obj2, null, null, coFactory, 3);
                return unit;
            case 1:
                kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) function1;
                androidx.compose.foundation.pager.PagerState pagerState2 = (androidx.compose.foundation.pager.PagerState) obj;
                com.belneno.android.ralberix.ui.page.TabClickScrollAction tabClickScrollAction = new com.belneno.android.ralberix.ui.page.TabClickScrollAction(pagerState2, i, function13, null);
                kotlinx.coroutines.B_2.k((CoroutineScope) obj2, null, null, tabClickScrollAction, 3);
                return unit;
            default:
                LogUtil.log("-------selectedIndex is " + i);
                ((AnswerQuestionActivity) obj2).getAnswerViewModel().selectedIndex.setIntValue(i);
                if (i == ((NewerQuestion) obj).getAnswer()) {
                    ((kotlin.jvm.functions.Function0) function1).invoke();
                }
                return unit;
        }
    }

    /**
     * i2 becomes the kind. Any value other than 0 or 1 reaches the default branch, which casts the
     * scope to AnswerQuestionActivity and throws ClassCastException.
     */
    public AnswerSelectionAction(CoroutineScope coroutineScope, androidx.compose.foundation.pager.PagerState pagerState, int i, kotlin.jvm.functions.Function1 function1, int i2) {
        this.$kind = i2;
        this.scope = coroutineScope;
        this.question = pagerState;
        this.index = i;
        this.callback = function1;
    }

    /**
     * Always sets kind 2, so the default branch's casts match the activity and question passed
     * here.
     */
    public AnswerSelectionAction(int i, AnswerQuestionActivity activity, NewerQuestion newerQuestion, kotlin.jvm.functions.Function0 function0) {
        this.$kind = 2;
        this.index = i;
        this.scope = activity;
        this.question = newerQuestion;
        this.callback = function0;
    }
}
