/*
 * Shows a profit screen: a white card with three running totals from the InviteViewModel
 * statistics, a red-marked section header, and a pull-to-refresh list of withdrawal orders from
 * ShopDetailViewModel. Both view models reload on every ON_RESUME and on a manual pull. On resume
 * the order-list loader gets false, and on a pull it gets true. The spinner and the list rows are
 * read from the order view model's uiState on each recomposition. StatItem draws one total, and
 * WithDrawOrderItem wraps each order in a clickable row.
 */
package com.belneno.android.ralberix.ui.profit
import com.belneno.android.ralberix.viewmodel.getSpecifyUserWithDrawOrderList

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.cards.ComposableLayouts
import app.util.ClickableHelper
import com.belneno.android.ralberix.activity.DeferredAction
import com.belneno.android.ralberix.entity.WithDrawOrderBean
import com.belneno.android.ralberix.ui.page.DialogVisibility
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import com.belneno.android.ralberix.viewmodel.loadStatistics
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel
import state.LoadState

/**
 * Stacks a bold value above a smaller grey label, both centred; callers format the value text
 * themselves, including any currency sign.
 */
@Composable
fun StatItem(text1: String, label: String) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text1,
            style = LocalTextStyle.current.copy(
                color = ComposeColor.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.size(8.5.dp))
        Text(
            text = label,
            style = LocalTextStyle.current.copy(
                color = ComposeColor(Color.parseColor("#666666")),
                fontSize = 12.sp
            ),
            textAlign = TextAlign.Center
        )
    }
}



/**
 * Emits the stats card, the header row and the refresh box as siblings with no wrapping container,
 * so the caller's layout decides how they are arranged.
 */
@Composable
fun ProfitContent(
    statisticsViewModel: InviteViewModel,
    withDrawOrderListViewModel: ShopDetailViewModel
) {

    // Remembered so the list's scroll position survives recomposition and refreshes.
    val lazyListState = rememberLazyListState()

    val lifecycleOwner = LocalLifecycleOwner.current

    // Reload the data whenever the screen comes back to the foreground
    DisposableEffect(Unit) {
        // Only ON_RESUME triggers loading. Because a newly added lifecycle observer is brought up
        // to the owner's current state, it also fires once right away if the screen is already
        // resumed.
        val observer = LifecycleEventObserver { _, event ->
            when(event) {
                Lifecycle.Event.ON_RESUME -> {
                    statisticsViewModel.loadStatistics()
                    withDrawOrderListViewModel.getSpecifyUserWithDrawOrderList(false)
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the effect leaves composition stops resume events from
        // calling into the view models after this screen is gone.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Keyed on both view models, so the lambda is rebuilt only if either instance changes. It
    // passes true to the order-list loader, where the resume path passes false.
    val refresh = remember(statisticsViewModel, withDrawOrderListViewModel) {
        {
            statisticsViewModel.loadStatistics()
            withDrawOrderListViewModel.getSpecifyUserWithDrawOrderList(true)
        }
    }

    Row(
        Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(start = 13.dp, top = 15.dp, end = 13.dp)
            .background(color = ComposeColor.White, shape = RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Each of the three boxes has weight 1f, so they split the card width equally. A null
        // statistics object falls back to 0, giving a value such as "￥0".
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            StatItem("￥${statisticsViewModel.getStatistics()?.totalOneReward ?: 0}", "累计邀请收益")
        }

        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            StatItem("￥${statisticsViewModel.getStatistics()?.totalCashback ?: 0}", "累计外卖返利")
        }

        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            StatItem("￥${statisticsViewModel.getStatistics()?.totalWithdrawalMoney ?: 0}", "累计提现余额")
        }
    }

    Row(
        modifier = Modifier
            .padding(start = 13.dp, top = 15.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .size(2.dp, 15.dp)
                .background(ComposeColor(Color.parseColor("#FF3C42")), RoundedCornerShape(1.dp))
        )
        Text(
            text = "提现记录",
            modifier = Modifier.padding(start = 9.dp),
            style = LocalTextStyle.current.copy(
                color = ComposeColor.Black,
                fontSize = 13.sp
            ),
            textAlign = TextAlign.Center
        )
    }

    // The spinner shows while loadState is LOADING, so it follows order-list loads from both
    // resume and pull. Statistics loading does not affect it.
    DialogVisibility.PullRefreshBox(
        withDrawOrderListViewModel.uiState.value.loadState == LoadState.LOADING,
        refresh
    ) {
        LazyColumn(state = lazyListState) {
            // No key is supplied, so rows are identified by their position in the current list.
            items(withDrawOrderListViewModel.uiState.value.list) { item ->
                WithDrawOrderItem(item)
            }
        }
    }

}


@Composable
fun WithDrawOrderItem(withDrawOrderBean: WithDrawOrderBean) {
    val context = LocalContext.current
    // The whole row is clickable, and a click hands over a DeferredAction built from 18, the
    // current context and this order bean.
    ComposableLayouts.Row(
        ClickableHelper.clickableModifier(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(
                    color = ComposeColor.White,
                    shape = RoundedCornerShape(8.dp)
                ),
            onClick = DeferredAction(18, context, withDrawOrderBean),
        )
    ) {

        // The explicit this qualifier means this call resolves to a WithDrawOrderItem available on
        // the row's receiver scope, taking the same bean, not to the top-level composable.
        this.WithDrawOrderItem(withDrawOrderBean)

    }
}
