/*
 * Supplies the tab headers, a message line, a name-field frame and the lists of a two-tab friends
 * and earnings page. Each list starts loading when it enters composition, through a LaunchedEffect
 * keyed on its view model. All lists render through PlainItemList, which collects the view model's
 * state flow and shows every item's toString in a clickable padded column. The selected tile lives
 * in a MutableIntState owned by the caller, so the header writes it and OrderList reads it.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.viewmodel.BaseListViewModel
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel2
import com.belneno.android.ralberix.viewmodel.OrderListViewModel

// The pieces of DishDashPageContent (the friends / earnings page): its tab headers and the list
// each tab shows. Each lays out plainly what its parameters carry.

/** Tab 1's header: the two tiles of the orders tab; a click selects its tile. */
@Composable
fun RowScope.TileTabsContent(tileSelectionState: MutableIntState, passwordDraftState: MutableState<String>) {
    // The list index is also the tile number, so the first title is tile 0, the same number
    // OrderList uses to choose its source.
    listOf("我的好友", "收益明细").forEachIndexed { index, title ->
        val selected = tileSelectionState.intValue == index
        // weight(1f) gives each title half the row; the selected tile's title is larger, bold and
        // darker, and tapping a title selects its tile.
        Text(
            title,
            Modifier.weight(1f).clickable { tileSelectionState.intValue = index }.padding(vertical = 10.dp),
            color = if (selected) Color(0xFF57150B) else Color(0xFFAA584F),
            fontSize = if (selected) 18.sp else 15.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
    }
}

/** The earnings card's message line ([messageState]). */
@Composable
fun RowScope.MessageCardContent(messageState: MutableState<String>) {
    // messageState.value is read during composition, so setting a new message redraws this line.
    Text(
        messageState.value,
        Modifier.weight(1f).padding(horizontal = 15.dp),
        color = Color(0xFF1A1A1A),
        fontSize = 14.sp,
    )
}

/** The name field's frame: the field on a grey rounded ground. */
@Composable
fun NameFieldDecoration(
    nameState: MutableState<String>,
    viewModel: LoadMoreViewModel,
    innerTextField: @Composable () -> Unit,
) {
    // CenterStart keeps the field left-aligned and vertically centred inside the grey padded
    // frame.
    Box(
        Modifier.fillMaxWidth().background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The caller's text field is drawn as given; this frame adds only background, shape and
        // padding.
        innerTextField()
    }
}

/** Tab 1's list: the orders of [viewModel] (tile 0) or of [dishViewModel] (other tiles). */
@Composable
fun OrderList(
    listState: LazyListState,
    tile: Int,
    viewModel: OrderListViewModel,
    dishViewModel: LoadMoreViewModel2,
) {
    // Switching tiles swaps which branch is composed, so the old LaunchedEffect is cancelled and
    // the new one runs loadMore; returning to a tile loads again. Both branches share listState,
    // so the scroll position carries across tiles.
    if (tile == 0) {
        LaunchedEffect(viewModel) { viewModel.loadMore() }
        PlainItemList(listState, viewModel)
    } else {
        LaunchedEffect(dishViewModel) { dishViewModel.loadMore() }
        PlainItemList(listState, dishViewModel)
    }
}

/** Tab 2's list for the group picked in the header ([group]); it holds no rows of its own. */
@Composable
fun GroupList(listState: LazyListState, group: Int) {
    LazyColumn(Modifier.fillMaxWidth(), state = listState) {}
}

/** The earnings tab's list: the friends of [viewModel] for [userId]; a row click runs [onClick]. */
@Composable
fun EarningsList(
    listState: LazyListState,
    viewModel: LoadMoreViewModel,
    userId: String,
    onClick: () -> Any?,
) {
    // userId is also a key, so a new user restarts the effect and loads that user's list;
    // recomposing with the same user does not load again.
    LaunchedEffect(viewModel, userId) { viewModel.loadMore(userId) }
    // Every row calls the same onClick, which is not told which item was tapped; its result is
    // dropped.
    PlainItemList(listState, viewModel) { onClick() }
}

/**
 * The list body shared by all tabs: it knows nothing of paging and shows whatever the view model's
 * state holds.
 */
@Composable
private fun PlainItemList(listState: LazyListState, viewModel: BaseListViewModel, onClick: () -> Unit = {}) {
    // collectAsState recomposes on every emission, so items appended by loadMore appear without
    // further calls.
    val state by viewModel.stateFlowReadonly.collectAsState()
    LazyColumn(Modifier.fillMaxWidth(), state = listState) {
        // Items are not keyed, so rows are matched by position when the list changes.
        items(state.items) { item ->
            Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(15.dp)) {
                // The row text is item.toString(), so what a row shows depends on each item type's
                // toString.
                Text(item.toString(), color = Color(0xFF1A1A1A), fontSize = 14.sp)
            }
        }
    }
}
