package com.belneno.android.ralberix.activity
import androidx.compose.runtime.i
import androidx.compose.runtime.l
import androidx.compose.runtime.I
import androidx.compose.runtime.v
import androidx.compose.runtime.s
import androidx.compose.runtime.C
import androidx.compose.runtime.g
import androidx.compose.runtime.B
import androidx.compose.runtime.J

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.NewerQuestion

class QuestionOptionItem(
    val question: NewerQuestion,
    val activity: AnswerQuestionActivity,
    val onClick: () -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.i(index)) 32 else 16
        }
        if ((dirty and 0x91) == 144 && composer.s()) {
            composer.v()
        } else {
            question.optionList?.get(index)?.let {
                val selected = activity.answerViewModel.selectedIndex.value
                val answer = question.answer
                composer.J(47379672)
                val changedAny = ((dirty and 0x70) == 32) or composer.l(activity) or composer.l(question) or
                    composer.I(onClick)
                var value = composer.g()
                if (changedAny || value === androidx.compose.runtime.m_2.a) {
                    value = AnswerSelectionAction(index, activity, question, onClick)
                    composer.C(value)
                }
                @Suppress("UNCHECKED_CAST")
                val function = value as () -> Unit
                composer.B()
                androidx.compose.foundation.runComposable(composer) { activity.AnswerOption(index, selected, it, answer, function) }
            }
        }
    }
}
