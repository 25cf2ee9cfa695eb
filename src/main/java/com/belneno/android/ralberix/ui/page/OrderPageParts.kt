/*
 * Builds the order list's pieces on top of OrderListViewModel2. OrderPageContent gets a tab's
 * state flow from the view model and collects it. OrderCards then shows either an empty hint or a
 * lazy column of OrderCard rows, and calls loadPage when the last row is composed and more pages
 * remain. OrderDetailSheet shows one order's fields and the same action as the card, closing
 * itself before opening it. OrderExtraInfo wraps the urge state for OrderStatusContent and runs it
 * in the current row with the current composer.
 */
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.UrgeState
import com.belneno.android.ralberix.viewmodel.extraInfoFlow
import com.belneno.android.ralberix.viewmodel.selectOrder
import com.belneno.android.ralberix.viewmodel.cancelOrder
import com.belneno.android.ralberix.viewmodel.deleteOrder
import com.belneno.android.ralberix.viewmodel.loadPage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.OrderAction
import com.belneno.android.ralberix.common.openOrderAction
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.OrderStatistics
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.PullUpListState
import kotlinx.coroutines.flow.MutableStateFlow
import com.belneno.android.ralberix.viewmodel.SignUpViewModel

// The pieces of the order list (OrderPageKt.kt): a tab's page, a card's detail sheet and a card's
// extra line. Each lays out plainly what its parameters carry, with the order texts of that file.

/**
 * One tab of the order pager: the orders of [status] (search text [value]) as order cards, the
 * empty hint when there are none; the next page loads when the last card shows.
 */
@Composable
fun OrderPageContent(
    viewModel: OrderListViewModel2,
    status: String,
    value: String,
    pagerState: PagerState,
    orderStatistics: OrderStatistics,
    signUpViewModel: SignUpViewModel,
) {
    // remember keyed on viewModel and status fetches the flow once per tab; a new view model or
    // status gets a new flow, while recompositions reuse the one already held.
    val uiState: MutableStateFlow<PullUpListState> = remember(viewModel, status) { viewModel.getUiState(status) }
    // collectAsState subscribes while this composable stays in composition and recomposes on each
    // new PullUpListState.
    val state: PullUpListState by uiState.collectAsState()
    // Both the current value and the flow go down: the value drives what is drawn, and the flow is
    // what gets handed to loadPage.
    OrderCards(viewModel, uiState, state, status, value, orderStatistics, signUpViewModel)
}

/**
 * The order cards of [state] (the tab [status]'s list, search text [keyword]), the empty hint when
 * there are none; the next page loads ([loadPage] on [uiState]) when the last card shows.
 */
@Composable
internal fun OrderCards(
    viewModel: OrderListViewModel2,
    uiState: MutableStateFlow<PullUpListState>,
    state: PullUpListState,
    status: String,
    keyword: String,
    orderStatistics: OrderStatistics,
    signUpViewModel: SignUpViewModel,
) {
    // An empty list shows only the hint, so no paging request starts from this composable while
    // the list is empty.
    if (state.items.isEmpty()) {
        EmptyOrdersHint()
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // state.items must hold only Order objects, because each one is cast before OrderCard gets
        // it; the keyword goes in as t and the status as key.
        itemsIndexed(state.items) { index: Int, item: Any? ->
            OrderCard(
                order = item as Order,
                t = keyword,
                key = status,
                showActivity = true,
                orderStatistics = orderStatistics,
                orderViewModel = viewModel,
                userViewModel = signUpViewModel,
            )
            // Paging starts only from the last row and only while hasMore is true. For example,
            // with 10 items the row at index 9 starts it; once hasMore is false, the last row
            // starts nothing.
            if (index == state.items.lastIndex && state.hasMore) {
                // Keyed on the list size, so recomposing the same last row does not repeat the
                // request. A page that grows the list to 20 lets the new last row fire again. If a
                // load adds nothing, the size and key stay the same and no further request
                // follows.
                LaunchedEffect(state.items.size) {
                    // The same uiState, status and keyword this list was built from are passed,
                    // with false as the first argument.
                    viewModel.loadPage(false, uiState, status, keyword)
                }
            }
        }
    }
}

/**
 * The order card's detail sheet: shop, status, order number (a click copies it), times, and the
 * order's action button (as on the card); [onDismiss] closes it.
 */
@Composable
fun OrderDetailSheet(
    order: Order,
    t: String,
    key: String,
    orderViewModel: OrderListViewModel2,
    userViewModel: SignUpViewModel,
    onDismiss: () -> Unit,
) {
    // Read here for the click handlers below, which run outside composition.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 12.dp)) {
        // The shop name takes the weighted space, so the status text keeps its natural width at
        // the right end.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // A null shop name shows as empty text.
            Text(
                order.shopName ?: "",
                Modifier.weight(1f),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // Both the text and the colour come from the numeric status; a null activity type is
            // passed as an empty string.
            Text(
                getOrderStatusText(order.status, order.activityType ?: ""),
                color = getOrderStatusColor(order.status),
                fontSize = 13.sp,
            )
        }
        Spacer(Modifier.height(10.dp))
        // A null order number shows as empty text; a tap runs OrderAction with this order and the
        // context.
        Text(
            order.orderNum ?: "",
            Modifier.clickable { OrderAction(order, context).invoke() },
            color = Color(0xFF666666),
            fontSize = 13.sp,
        )
        Spacer(Modifier.height(6.dp))
        // Both grey time lines are derived from the whole order by helper functions.
        Text(getOrderTimeText(order), color = Color(0xFFB7B6B6), fontSize = 12.sp)
        Text(getOrderStatusTimeLabel(order), color = Color(0xFFB7B6B6), fontSize = 12.sp)
        Spacer(Modifier.height(15.dp))
        // The label uses the same status and activity type as the status text above.
        val label = getOrderActionLabel(order.status, order.activityType ?: "")
        // The button shows only for a non-empty label and a status other than 8 or 9; for example,
        // status 8 hides it even when a label exists.
        if (label.isNotEmpty() && order.status != 8 && order.status != 9) {
            // A 20dp corner on a 40dp height rounds the ends fully into a pill.
            Box(
                Modifier.fillMaxWidth().height(40.dp)
                    .background(Color(0xFFFF2625), RoundedCornerShape(20.dp))
                    .clickable {
                        // onDismiss runs before openOrderAction, so the caller closes the sheet
                        // ahead of whatever the action opens.
                        onDismiss()
                        openOrderAction(context, order)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(label, color = Color.White, fontSize = 14.sp)
            }
        }
    }
}

/**
 * The order card's extra line (in its flow layout): the status message and, for an order long under
 * review, the urge button (OrderStatusContent) over the urge records ([extraInfo], an UrgeState).
 */
@Composable
fun RowScope.OrderExtraInfo(order: Order, extraInfo: Any?, orderViewModel: OrderListViewModel2) =
    OrderStatusContent(order, androidx.compose.runtime.mutableStateOf(extraInfo as UrgeState), orderViewModel)
        .invoke(this, androidx.compose.runtime.currentComposer, 0)
