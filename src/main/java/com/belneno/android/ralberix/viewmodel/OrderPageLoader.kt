/*
 * Runs a supplied page request and folds its result into the shared list state flow. On success,
 * the page either replaces the list (refresh) or is appended to it, and the stored page number
 * moves to nextPage. On failure, only the load state changes to ERROR, so the items and the page
 * number stay as they were.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.entity.Order
import util.LogUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import network.ApiResult
import state.LoadState

internal class OrderPageLoader(
    private val task: suspend () -> ApiResult<List<Order>>,
    private val viewModel: OrderListViewModel2,
    private val stateFlow: MutableStateFlow<PullUpListState>,
    private val isRefresh: Boolean,
    private val nextPage: Int // 新的页码
) {
    suspend fun load() {
        val ret = task.invoke()
        Log.d(viewModel.logTag, "load() called result = ${ret}")
        if (ret.isSuccess()) {
            stateFlow.update { state ->
                val items = ret.data ?: emptyList()
                LogUtil.printLog("-------nextPage is ${state.currentPage} ,isRefresh = ${isRefresh}")
                // 更新页码
                // 根据是否是刷新来决定是替换还是追加数据
                val updatedItems = if (isRefresh) items else state.items + items// 替换或追加项
                state.copy(
                    items = updatedItems,
                    loadState = if (items.isNotEmpty()) LoadState.IDLE else LoadState.NO_MORE,
                    isRefresh = items.isNotEmpty(),
                    currentPage = nextPage
                )
            }
            LogUtil.printLog("-------stateFlow updated data list size is ${stateFlow.value.items.size}  currentPage is ${stateFlow.value.currentPage}")
        } else {
            stateFlow.update { state ->
                state.copy(
                    loadState = LoadState.ERROR,
                    errorMessage = null
                )
            }
        }
    }
}
