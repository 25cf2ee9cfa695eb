/*
 * Sets the order list view model's only flag to whether the pull-up list state has no items, then
 * logs both at warning level.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.State
import com.belneno.android.ralberix.viewmodel.PullUpListState
import app.util.AppGlobals

fun ExtractActivity.WithdrawEmptyStateCoroutine(uiState: State<PullUpListState>) {
    getOrderListViewModel().only.value = uiState.value.items.isEmpty()
    AppGlobals.AppLog.w(
            "--------uiState.items = ${uiState.value.items} only withDraw is ${getOrderListViewModel().only.value}")
}
