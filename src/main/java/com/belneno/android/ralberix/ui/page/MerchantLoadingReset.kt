package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.onShopManageActivityResume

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

/**
 * The same reset as a suspend action a list holds (PageComposable2 branch 0 hands it to StoreList as
 * its load action): clears the shop-manage loading state with false; the continuation argument of
 * its compiled form is not used.
 */
class MerchantLoadingReset(
    val mechantViewModel: StoreManageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        mechantViewModel.onShopManageActivityResume(false)
    }
}
