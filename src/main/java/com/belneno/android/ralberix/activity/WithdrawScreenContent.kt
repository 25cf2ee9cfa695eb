package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belneno.android.ralberix.ui.page.ProfitPage
import widget.ComposeButtonKit
import widget.ComposeTextKit

class WithdrawScreenContent(private val activity: ExtractActivity) {
    @Composable
    operator fun invoke() {
        val state = activity.getOrderListViewModel().state.collectAsState()
        // Keyed on the item list, so WithdrawEmptyStateCoroutine runs on first composition and again only when
        // items change. Changes to other state fields do not trigger it.
        LaunchedEffect(state.value.items) {
            activity.WithdrawEmptyStateCoroutine(state)
        }
        // Keyed on Unit, so initCoroutine runs once each time this enters composition and is not
        // repeated on recomposition.
        LaunchedEffect(Unit) {
            activity.initCoroutine()
        }
        Column(modifier = Modifier.fillMaxSize()) {
            ComposeTextKit.showTitledCard(
                "余额提现",
                backgroundColor = Color.White,
                textColor = Color(0xFF000000)
            )
            ComposeButtonKit.SpacerSize(12f)
            // While the refund list is empty (only withdraw), the withdraw form replaces the rendered order screen entirely.
            if (activity.getOrderListViewModel().only.value)
            ProfitPage("商家余额", activity.getWalletViewModel())
            else activity.RenderScreen(state.value)
        }
    }
}
