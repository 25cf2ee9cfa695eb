/*
 * Builds a tabbed page with a rounded gradient header and a tab selector, pulled up over the
 * content above it, and below it a list chosen by the same tab index. Every piece of UI state is
 * passed in from outside as MutableState or MutableIntState, so the caller owns it. Tab 1 shows
 * tile tabs over an order list, and tab 2 shows a group selector over a group list. Any other
 * value shows an earnings card, a name field and an earnings list. One ScrollState is shared by
 * whichever header body the tab picks.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.currentComposer

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.belneno.android.ralberix.activity.GuardedClickAction
import com.belneno.android.ralberix.activity.ValueSetterLambda
import com.belneno.android.ralberix.ui.dialog.RalbeRixDialogContent
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel2
import com.belneno.android.ralberix.viewmodel.OrderListViewModel
import widget.ResImage
import widget.VCenterRow
import widget.VSpacer

class DishDashPageContent(
    val listState: LazyListState,
    val viewModel: OrderListViewModel,
    val dishViewModel: LoadMoreViewModel2,
    val cartViewModel: LoadMoreViewModel,
    val onDish: () -> Unit,
    val scrollState: ScrollState,
    val activeTabState: MutableIntState,
    val currentGroupState: MutableIntState,
    val tileSelectionState: MutableIntState,
    val passwordDraftState: MutableState<String>,
    val messageState: MutableState<String>,
    val nameState: MutableState<String>,
    val errorMessageState: MutableState<String>
) {
    @Composable
    fun Content() {
        // The header Box comes first, and its drawing offset does not shrink its slot. It still
        // takes its full measured height in this Column, so the list below is placed after that
        // unshifted slot.
        Column(modifier = Modifier.fillMaxWidth()) {
            // Header drawn above the list, pulled up over the content before it
            Box(modifier = Modifier.zIndex(2f).offset(y = (-42).dp)) {
                // This is a 44dp strip with only the top corners rounded, shaded from a near-white
                // to a light peach from top to bottom. The tab bodies below use at least 45dp of
                // top padding, so they start just past it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color(android.graphics.Color.parseColor("#FFFAF8")),
                                    Color(android.graphics.Color.parseColor("#FFE2D5"))
                                )
                            ),
                            RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp)
                        )
                )
                // Tab 1 gets its own background image, and every other tab value shares the second
                // one. FillBounds stretches the image to the full width and a 117dp height
                // regardless of its aspect ratio.
                ResImage(
                    if (activeTabState.intValue == 1) 2131689605 else 2131689595,
                    Modifier
                        .offset(y = (-2).dp)
                        .fillMaxWidth()
                        .height(117.dp),
                    ContentScale.FillBounds
                )
                // The selector object is invoked with this row's scope and the current composer,
                // so it composes inside the row. It is handed the mutable tab state itself, not
                // its current value.
                VCenterRow(modifier = Modifier.height(44.dp).fillMaxWidth()) {
                    RalbeRixDialogContent(4, activeTabState).invoke(this, currentComposer, 0)
                }

                // Any tab value other than 1 or 2, including 0 or a negative number, falls through
                // to the earnings card. The list switch further down uses the same split, so the
                // header body and the list always match.
                when (activeTabState.intValue) {
                    1 -> VCenterRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = (45 + 15).dp)
                            .verticalScroll(scrollState)
                    ) {
                        TileTabsContent(tileSelectionState, passwordDraftState)
                    }

                    2 -> Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 45.dp)
                            .verticalScroll(scrollState)
                    ) {
                        VCenterRow(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
                            RalbeRixDialogContent(5, currentGroupState).invoke(this, currentComposer, 0)
                        }
                    }

                    else -> Column(
                        modifier = Modifier
                            .padding(top = 45.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .verticalScroll(scrollState)
                            .padding(horizontal = 10.dp)
                            .background(Color.White, RoundedCornerShape(12.dp))
                            .padding(15.dp)
                    ) {
                        // The card's modifier order sets its look. padding(horizontal = 10.dp)
                        // before the white background leaves a 10dp margin outside the card.
                        // padding(15.dp) after the background keeps this title 15dp inside the
                        // card's edges.
                        Text(
                            text = "我的收益",
                            style = LocalTextStyle.current.copy(
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        VSpacer(14)
                        VCenterRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(
                                            Color(android.graphics.Color.parseColor("#FFF9FA")),
                                            Color(android.graphics.Color.parseColor("#FFF1F3"))
                                        )
                                    ),
                                    RoundedCornerShape(12.dp)
                                )
                                .padding(top = 17.dp, bottom = 23.dp)
                        ) {
                            MessageCardContent(messageState)
                        }
                        VSpacer(13)
                        // The setter is built once with remember, so every recomposition hands the
                        // field the same callback. The decoration receives innerTextField and, by
                        // the BasicTextField contract, must place it exactly once or the editable
                        // text is not shown.
                        BasicTextField(
                            value = nameState.value,
                            onValueChange = remember { ValueSetterLambda(nameState, 15) } as (String) -> Unit,
                            modifier = Modifier.fillMaxWidth(),
                            singleLine = true,
                            cursorBrush = SolidColor(Color.Red),
                            decorationBox = { innerTextField ->
                                NameFieldDecoration(nameState, cartViewModel, innerTextField)
                            }
                        )
                    }
                }
            }

            // The tile and group selections are read here as plain ints, so a change to either one
            // recomposes this call with the new value. The earnings click action is remembered
            // with onDish as its key and is rebuilt only when a different onDish is passed in.
            when (activeTabState.intValue) {
                1 -> OrderList(listState, tileSelectionState.intValue, viewModel, dishViewModel)
                2 -> GroupList(listState, currentGroupState.intValue)
                else -> EarningsList(
                    listState,
                    cartViewModel,
                    nameState.value,
                    remember(onDish) { GuardedClickAction(onDish, errorMessageState, 7) }
                )
            }
        }
    }
}
