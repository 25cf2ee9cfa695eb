/*
 * Lets callers that already hold a collected list-state value use the order-list body, which reads
 * that value through a state holder instead.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.PullUpListState

/**
 * ScreenComposable role 6 (the order list of [viewModel] in [listState]) as ui.profit.StatisticsHeader
 * calls it: with the collected list state value, held in a state the role-6 body reads.
 */
@Composable
fun ScreenComposable(viewModel: OrderListViewModel2, listState: LazyListState, state: PullUpListState) {
    // Remembered per call site, so the body keeps reading one state object across recompositions.
    val holder = remember { mutableStateOf(state) }
    // Rewritten on every recomposition, so the holder always carries the caller's latest value.
    holder.value = state
    ScreenComposable(viewModel, listState, holder)()
}
