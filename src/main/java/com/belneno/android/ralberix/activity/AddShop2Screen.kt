/*
 * Connects the add-shop view model to its screen and its two loaders. The screen only delegates to
 * ShopEntryContent. Each suspend extension builds its lambda over this view model and runs it at
 * once, so it has to be called from a coroutine.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.viewmodel.AddShopViewModel
import com.belneno.android.ralberix.viewmodel.BackendFetchLambda
import com.belneno.android.ralberix.viewmodel.GetAttendantLambda

/** The second add-shop screen (ScreenContent kind 4): the merchant check-in stages, ShopEntryContent. */
@Composable
fun AddShop2Screen(viewModel: AddShopViewModel) {
    ShopEntryContent(viewModel)
}

/** Loads the customer-service attendant into the add-shop state (GetAttendantLambda). */
suspend fun AddShopViewModel.getAttendant() = GetAttendantLambda(this).invoke()

/** Loads the merchant's shop data into the add-shop state (BackendFetchLambda). */
suspend fun AddShopViewModel.backendFetch() = BackendFetchLambda(this).invoke()
