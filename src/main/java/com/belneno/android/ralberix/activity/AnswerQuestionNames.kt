/*
 * Gives the quiz view model's generic holders typed names and loads the questions into them. The
 * current question is derived from the list and the index, so changing either one updates it and
 * the option list built from it. The loader swaps the list's contents on the main dispatcher,
 * where Compose reads it.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belneno.android.ralberix.entity.NewerQuestion
import com.belneno.android.ralberix.viewmodel.SelectionViewModel
import com.belneno.baseui.viewmodel.BaseViewModel

// The newcomer quiz (AnswerQuestionActivity) reads its view model, SelectionViewModel, under these
// names: the question list is its snapshot list, the current question's index its first int state.

/** The quiz questions (SelectionViewModel.snapshotHolder). */
@Suppress("UNCHECKED_CAST")
val SelectionViewModel.questions: SnapshotStateList<NewerQuestion>
    get() = snapshotHolder as SnapshotStateList<NewerQuestion>

/** Index of the question being answered (SelectionViewModel.pendingCount, starts at 0). */
val SelectionViewModel.currentIndex: MutableIntState
    get() = pendingCount

/** The question being answered; null until the questions are loaded or past the last one. */
val SelectionViewModel.question: State<NewerQuestion?>
    get() = derivedStateOf { questions.getOrNull(currentIndex.intValue) }

/** The current question's options in the order shown: (option index, option text). */
val SelectionViewModel.answerShowList: List<Pair<Int, String>>
    get() = question.value?.optionList.orEmpty().mapIndexed { index, text -> index to text }

/** Loads the quiz questions (getNewerQuestList) into the list; a failed request leaves it as it is. */
fun SelectionViewModel.launchRequest() {
    launchRequest({
        val result = api.getNewerQuestList()
        val list = result.data
        // Null data counts the same as a failed result, and the old questions stay.
        if (result.isSuccess && list != null) {
            BaseViewModel.runOnMainDispatcher {
                // Clearing before adding replaces the list instead of appending to it, so a second
                // load does not duplicate questions. The index is not reset: index 3 against a new
                // list of 2 gives a null question.
                questions.clear()
                questions.addAll(list)
            }
        }
    }, { it.printStackTrace() })
}

/** The quiz view model, as ComposeLambdaAdapter reads it. */
fun AnswerQuestionActivity.questionViewModel(): SelectionViewModel = answerViewModel
