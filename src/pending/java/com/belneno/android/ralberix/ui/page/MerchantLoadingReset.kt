package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

/**
 * Runs once when first composed, clearing the shop-manage loading state with false.
 */
@Composable
fun MerchantLoadingReset(mechantViewModel: StoreManageViewModel) {

    val resetLoading: suspend () -> Unit = {
        mechantViewModel.onShopManageActivityResume(false)
    }
    // The Unit key keeps recomposition from running this again; it only reruns after leaving and
    // re-entering composition.
    LaunchedEffect(Unit) {
        resetLoading()
    }
}
