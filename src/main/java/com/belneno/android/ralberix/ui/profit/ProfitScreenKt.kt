/*
 * ProfitScreen reloads data on every resume, collects the view model's state and wraps the page
 * content in a loading dialog. FundItemCard puts one FundItemRow in a white rounded card. The
 * JvmName keeps the generated class name ProfitScreenKt instead of ProfitScreenKtKt.
 */
@file:JvmName("ProfitScreenKt")

package com.belneno.android.ralberix.ui.profit
import com.belneno.android.ralberix.viewmodel.dismissLoading
import com.belneno.android.ralberix.viewmodel.launchBlock
import androidx.compose.ui.graphics.d

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belneno.android.ralberix.activity.ProfitContentLambda
import com.belneno.android.ralberix.entity.FundItem
import com.belneno.android.ralberix.ui.page.DialogVisibility
import com.belneno.android.ralberix.viewmodel.ProfitLoadBlock
import com.belneno.android.ralberix.viewmodel.StableConstants
import util.clickableNoRipple
import state.LoadState
import widget.VCenterRow

@Composable
fun ProfitScreen(
    viewModel: StableConstants,
    onBackClick: () -> Unit,
) {
    // Remembered here so the scroll position survives recomposition and is handed to the content.
    val listState = rememberLazyListState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // With key Unit the observer is added once when the screen enters composition and removed in
    // onDispose; without removal it would keep reloading after the screen is gone.
    DisposableEffect(
        key1 = Unit,
    ) {
        // 页面回到前台时重新加载
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Adding an observer to an already resumed lifecycle replays events up to
                // ON_RESUME, so this also performs the first load.
                viewModel.launchBlock(ProfitLoadBlock(viewModel, null))
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The State object is passed down whole, so the content reads the latest value on each
    // recomposition.
    val state = viewModel.stateFlowReadonly.collectAsState()
    // The dialog is visible only while loadState is LOADING; dismissing it calls dismissLoading.
    DialogVisibility(
        isShow = state.value.loadState == LoadState.LOADING,
        onDismiss = viewModel::dismissLoading,
        content = ProfitContentLambda(viewModel, listState, state, onBackClick, 3),
    )
}

/**
 * Padding comes before background, so the 8 dp top gap stays outside the white rounded shape.
 */
@Composable
fun FundItemCard(
    item: FundItem,
    onFundItemClick: () -> Unit,
) {
    VCenterRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(color = androidx.compose.ui.graphics.Color.White, shape = RoundedCornerShape(size = 8.dp))
            .clickableNoRipple {},
    ) {
        FundItemRow(item = item)
    }
}
