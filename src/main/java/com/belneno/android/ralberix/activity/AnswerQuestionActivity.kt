/*
 * Shows one quiz question at a time, with a numbered progress row above it. State comes from two
 * activity-scoped view models, and the question, options and selection are read from
 * SelectionViewModel. initContent calls launchRequest on that model before setting the content, so
 * the composables below read whatever it holds at each recomposition. Each option's colour comes
 * from comparing its own position with the selected index and the question's answer index. When
 * the pick is wrong, the letter of the right option is shown under the list.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.runComposable
import com.belneno.android.ralberix.viewmodel.launchRequest

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.NewerQuestion
import com.belneno.android.ralberix.viewmodel.SelectionViewModel
import com.belneno.android.ralberix.viewmodel.WeChatMoneyViewModel
import app.util.AppLog
import util.clickable
import widget.ContentBox
import widget.HorizontalSpacer
import widget.PageLayout
import widget.ResImage
import widget.VerticalSpacer

class AnswerQuestionActivity :  BaseEventActivity() {
    val answerViewModel: SelectionViewModel by viewModels()
    val secondaryViewModel: WeChatMoneyViewModel by viewModels()

    override fun initContent() {
        answerViewModel.launchRequest()
        // A missing "id" extra is turned into an empty string by orEmpty before it is passed on,
        // so the content call never receives null.
        val id = intent.getStringExtra("id")
        AppLog.w("0000000id is " + id)
        setContent {

            AnswerQuestionContent(this, id.orEmpty())(currentComposer, 0)
        }
    }

    @Composable
    fun ScreenContent() {
        PageLayout {

                    AnswerProgress()
                    // If the view model has no question yet, a freshly built NewerQuestion is
                    // shown instead, and the right-answer callback does nothing here.
                    showQuestion(question = answerViewModel.question?.value?:NewerQuestion()) {
            }

        }
    }

    @Composable
    fun AnswerProgress() {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // There is one progress item per question, so an empty question list draws an empty
            // row.
            items(answerViewModel.questions.size) { index ->
                AnswerItem(index)
            }
        }
    }

    /** AnswerItem as its compiled caller (ComposeRouteLambda's list item) calls it: index, $changed, composer. */
    fun QuestionItem(index: Int, changed: Int, composer: Composer) {
        runComposable(composer) { AnswerItem(index) }
    }

    @Composable
    fun AnswerItem(index: Int) {
        // The number is one-based. With three questions and currentIndex 1, item 0 gets
        // answer_correcting, item 1 gets answer_wrong, and item 2, the last, gets no connector.
        Row(verticalAlignment = Alignment.Top) {
            ContentBox {
                Text(text = (index + 1).toString())
            }
            // every item except the last one is followed by a connector image
            if (index != answerViewModel.questions.size - 1) {
                HorizontalSpacer(1.dp, null)
                ResImage(
                    if (index < answerViewModel.currentIndex.value) R.drawable.answer_correcting else R.drawable.answer_wrong,
                    Modifier.padding(top = 12.dp)
                )
            }
        }
    }




    @Composable
    fun showQuestion(question: NewerQuestion , onRightClick:()->Unit){
        // The letters are kept across recompositions and map an answer index to its label, so
        // question.answer must be 0 to 3 for the lookup below.
        val abcList = remember {
            mutableStateListOf("A","B","C","D")
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(13.dp))
                .padding(horizontal = 24.dp, vertical = 24.dp)
        ) {
            Text(
                text = question.title.toString(),
                fontSize = 18.sp,
                color = Color(android.graphics.Color.parseColor("#313131")),
                fontWeight = FontWeight.Normal)

            VerticalSpacer(24.dp, null)

            LazyColumn(verticalArrangement = Arrangement.spacedBy(15.dp)){
                // answerShowList is force-unwrapped here, so it must be set before this composes.
                // Each entry is a pair of the option's position and its text.
                items(answerViewModel.answerShowList!!.size){index->
                    val (indexInList,value) = answerViewModel.answerShowList!![index]

                    // indexInList is the option's own position, used for colouring against
                    // selectedIndex and question.answer, and recorded as the pick.
                    AnswerOption(indexInList,answerViewModel.selectedIndex.value,value,
                        question.answer, AnswerSelectionAction(indexInList, this@AnswerQuestionActivity, question, onRightClick) as () -> Unit
                    )
                }
            }
            // The value -1 means nothing is picked yet. The hint appears only once a pick exists
            // and differs from the answer; a correct pick shows nothing extra.
            if(answerViewModel.selectedIndex.value!=-1 && answerViewModel.selectedIndex.value!=question.answer){
                VerticalSpacer(28.dp, null)
                Text(
                    text = "正确答案：" + abcList[question.answer],
                    fontSize = 15.sp,
                    color = Color(android.graphics.Color.parseColor("#FF370F")),
                    fontWeight = FontWeight.Normal)
            }

        }
    }



    @Composable
    fun AnswerOption(index:Int,
                     selectedIndex : Int,
                     text : String,correctAnswerIndex:Int,onSeletAnswer:()->Unit){
        val boxColor: Color
        // There are three cases. An option that is not the selected one stays grey, a selected
        // wrong option turns red, and a selected right option turns yellow. For example, with
        // selected 2 and answer 1, option 2 is red while option 1 stays grey, because the right
        // option is only coloured when it is the one picked.
        if(selectedIndex!=index){
            boxColor= Color(android.graphics.Color.parseColor("#F4F4F4"))
        } else if(selectedIndex != correctAnswerIndex){
            boxColor= Color(android.graphics.Color.parseColor("#FF6455"))
        }else{
            boxColor= Color(android.graphics.Color.parseColor("#FFC73E"))
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = boxColor,
                    shape = RoundedCornerShape(13.dp)
                )
                .padding(16.dp)
                .clickable { onSeletAnswer() }
        ){
            Text(text = text,
                fontSize = 15.sp,
                color = if(selectedIndex!=index){
                    Color(android.graphics.Color.parseColor("#2F2F2F"))

                }else{
                    Color.White
                },
                fontWeight = FontWeight.Normal)
        }
    }


}
