/*
 * Renders one option of a NewerQuestion as a lazy-list item. The option at index in optionList,
 * the view model's selectedIndex and the question's answer go to activity.AnswerOption together
 * with a remembered AnswerSelectionAction. A null optionList or null element draws nothing.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.C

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
        // When the caller left the index bits empty, composer.changed(index) fills them with 32
        // for a new index or 16 for the same one.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs the 16 bit, so a changed index (32) always recomposes; for example, dirty
        // 0x90 while skipping keeps the old output.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            question.optionList?.get(index)?.let {
                val selected = activity.answerViewModel.selectedIndex.value
                val answer = question.answer
                composer.startReplaceGroup(47379672)
                // A changed index, activity, question or onClick rebuilds the
                // AnswerSelectionAction; otherwise the remembered one is reused.
                val changedAny = ((dirty and 0x70) == 32) or composer.changedInstance(activity) or composer.changedInstance(question) or
                    composer.changed(onClick)
                var value = composer.rememberedValue()
                if (changedAny || value === androidx.compose.runtime.m_2.a) {
                    value = AnswerSelectionAction(index, activity, question, onClick)
                    composer.updateRememberedValue(value)
                }
                @Suppress("UNCHECKED_CAST")
                val function = value as () -> Unit
                composer.endReplaceGroup()
                androidx.compose.foundation.runComposable(composer) { activity.AnswerOption(index, selected, it, answer, function) }
            }
        }
    }
}
