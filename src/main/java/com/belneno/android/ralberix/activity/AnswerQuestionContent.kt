/*
 * Builds the answer-question screen as a composable function object. Invoking it with a Composer
 * and change flags runs the stored content lambda, which draws a titled card and then a box where
 * a full-width background image lies under a column. That column always shows the activity's
 * progress view. When the activity's view model holds questions and its current index is in range,
 * it also shows the question at that index with a remembered success callback.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.NewerQuestion
import com.belneno.android.ralberix.viewmodel.SelectionViewModel
import widget.ScaledResourceImage
import widget.SpacerSize
import widget.showTitledCard

class AnswerQuestionContent(
    private val activity: AnswerQuestionActivity,
    private val answerKey: String,
) : Function2<Composer, Int, Unit> {

    // Title bar on top; below it the background image with the question column laid over it.
    private val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth(1.0f)) {
            showTitledCard("答题")
            // weight(1f) makes the box take all the column height left below the title card, and
            // the image and question column are stacked inside it.
            Box(modifier = Modifier.weight(1.0f).fillMaxSize(1.0f)) {
                ScaledResourceImage(
                    resId = R.drawable.kefu_4, modifier = Modifier.fillMaxWidth(
                        1.0f
                    ),
                    contentScale = ContentScale.None,
                )
                Column(Modifier.fillMaxWidth(1.0f)) {
                    SpacerSize(70, null)
                    activity.AnswerProgress()
                    SpacerSize(24, null)
                    val viewModel: SelectionViewModel = activity.answerViewModel
                    val selectionList = viewModel.questions

                    // Only the progress view is drawn below the title when the list is empty or
                    // the index has run past its end, for example index 5 with 5 questions.
                    if (selectionList.isNotEmpty()) {
                        val index = viewModel.currentIndex.value
                        if (index < selectionList.size) {
                            // An element that is not a NewerQuestion throws ClassCastException
                            // here.
                            val question = selectionList[index] as NewerQuestion
                            @Suppress("UNCHECKED_CAST")
                            val onVerifySuccess = remember(activity, answerKey) {
                                coil3.d_2(8, activity, answerKey)
                            } as () -> Unit
                            activity.showQuestion(question, onVerifySuccess)
                            SpacerSize(98, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to content, so an instance can be passed wherever a composable taking a Composer
     * and change flags is expected.
     */
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
