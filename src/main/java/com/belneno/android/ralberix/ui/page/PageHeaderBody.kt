/*
 * Draws the two parts of a collapsing page: a fixed-height clickable header and a lazy list
 * beneath it. Both read the same detail text and picked-image uri from MutableState values the
 * caller owns, so changing them in one place recomposes both. The list writes back into the
 * caller's states in two ways: a row click stores that row's position and value, and the image row
 * turns the picker flag on. The evaluate action is shared, so the header and the list's last row
 * open the same dialog.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.viewmodel.ActivityViewModel
import com.belneno.android.ralberix.viewmodel.UserDataViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * PageContentScreen's collapsing header: the detail text and the picked image (its uri, else
 * [image]); a click opens the evaluate dialog ([showEvaluateDialog]).
 */
@Composable
fun PageHeader(
    context: Context,
    imageUri: MutableState<Uri?>,
    showEvaluateDialog: () -> Unit,
    image: MutableState<String>,
    detail: MutableState<String>,
) {
    // The fixed 135dp height keeps the header a constant size inside the collapsing layout.
    // Because clickable comes before padding, the whole white area, padding included, takes the
    // tap.
    Column(
        Modifier
            .fillMaxWidth()
            .height(135.dp)
            .background(Color.White)
            .clickable { showEvaluateDialog() }
            .padding(15.dp)
    ) {
        Text(detail.value, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
        // Shows the picked uri's text when one is set and otherwise falls back to the image
        // string, so a null uri never blanks this line.
        Text(imageUri.value?.toString() ?: image.value, fontSize = 12.sp, color = Color(0xFF999999))
    }
}

/**
 * PageContentScreen's list under the header ([listState]): the detail, the selected entries
 * ([alreadySelectedList], [alreadySelectedNum]; a click selects one into [selectedIndex] and
 * [alreadySelected]), the picked image ([choiceImageUri]; a click opens the picker dialog,
 * [showChoiceDialog]) and the evaluate action ([showEvaluateDialog]).
 */
@Composable
fun PageBody(
    listState: LazyListState,
    userViewModel: UserViewModel,
    activityViewModel: ActivityViewModel,
    userDataViewModel: UserDataViewModel,
    showEvaluateDialog: () -> Unit,
    scrollState: ScrollState,
    alreadySelectedNum: MutableIntState,
    selectedIndex: MutableIntState,
    alreadySelected: MutableIntState,
    alreadySelectedList: MutableState<MutableList<Int>?>,
    choiceImageUri: MutableState<Uri?>,
    showChoiceDialog: MutableState<Boolean>,
    detail: MutableState<String>,
) {
    // The item order is fixed: detail, the count line, one row per selected entry, the image
    // picker row, then the evaluate row. The caller's listState drives the scrolling.
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        item {
            Text(detail.value, Modifier.padding(15.dp), fontSize = 14.sp, color = Color(0xFF333333))
        }
        item {
            // The count comes from alreadySelectedNum, not from the list's size, so the two can
            // differ unless the caller keeps them in step.
            Text("已选 ${alreadySelectedNum.intValue}", Modifier.padding(horizontal = 15.dp), fontSize = 13.sp, color = Color(0xFF666666))
        }
        // A null list shows no entry rows. No keys are given, so rows are identified by their
        // position.
        itemsIndexed(alreadySelectedList.value ?: emptyList<Int>()) { position, value ->
            Text(
                value.toString(),
                Modifier
                    .fillMaxWidth()
                    .background(if (selectedIndex.intValue == position) Color(0xFFFFEEEE) else Color.White)
                    .clickable {
                        // The highlight follows selectedIndex by position. For example, tapping
                        // row 2 holding value 7 sets selectedIndex to 2 and alreadySelected to 7,
                        // and row 2 recomposes with the pink background.
                        selectedIndex.intValue = position
                        alreadySelected.intValue = value
                    }
                    .padding(15.dp),
                fontSize = 14.sp
            )
        }
        item {
            // Shows the chosen uri or the picker prompt. A tap only sets showChoiceDialog to true,
            // and the caller's dialog has to set it back to false.
            Text(
                choiceImageUri.value?.toString() ?: "选择图片",
                Modifier
                    .fillMaxWidth()
                    .clickable { showChoiceDialog.value = true }
                    .padding(15.dp),
                fontSize = 14.sp,
                color = Color(0xFF333333)
            )
        }
        item {
            // Calls the same showEvaluateDialog as the header's click, so the dialog opens from
            // either place.
            Text(
                "评价",
                Modifier
                    .fillMaxWidth()
                    .clickable { showEvaluateDialog() }
                    .padding(15.dp),
                fontSize = 14.sp,
                color = Color(0xFFFF2726)
            )
        }
    }
}
