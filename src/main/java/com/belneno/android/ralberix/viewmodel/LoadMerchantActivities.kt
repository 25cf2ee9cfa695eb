/*
 * Loads one page of merchant activities for the selected shop and the current status tab into the
 * view model's page state. invoke first marks the state LOADING and sets the page to request, then
 * fetches 15 items for that page. It drops the result if the tab changed in the meantime.
 * Otherwise it replaces or appends the list, or marks an error.
 */
package com.belneno.android.ralberix.viewmodel

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import state.LoadState
import util.LogUtil

internal class LoadMerchantActivities(
    private val isRefresh: Boolean,
    private val viewModel: ActivityViewModel,
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(isRefresh: Boolean, viewModel: ActivityViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(isRefresh, viewModel)

    override suspend operator fun invoke() {
            // 更新加载状态
            viewModel.pageState.value = if (isRefresh) {
                viewModel.currentState().copy(loadState = LoadState.LOADING, currentPage = 1)
            } else {
                viewModel.currentState().copy(
                    loadState = LoadState.LOADING,
                    currentPage = viewModel.currentState().currentPage + 1
                )
            }
            LogUtil.w("------activityUiState.currentActivityType-------is ${viewModel.currentState().currentActivityType}")
            val status = viewModel.currentState().currentActivityType
            // An empty shop id is sent when no quota is selected.
            val result = viewModel.api.allActivityList(
                    pageNum = viewModel.currentState().currentPage,
                    pageSize = 15,
                    shopId = viewModel.shopUiState().selectedQuota?.shopId?.toString() ?: "",
                    status = status
                )
            // Another status tab was chosen while this request ran: its own load answers for it.
            if (viewModel.currentState().currentActivityType != status) return

            if (result.isSuccess()) {
                // State already holds the requested page, which is the one just loaded.
                val nextPage = if (isRefresh) 1 else viewModel.currentState().currentPage
                result.getData()?.let { newData ->
                    LogUtil.w("getMerchantActivityList-----newData size is ${newData.size} pageSize is 15")
                    viewModel.pageState.value = viewModel.currentState().copy(
                            loadState = if (newData.size >= 15) LoadState.IDLE else LoadState.NO_MORE,
                            currentPage = nextPage,
                            activityList = if (isRefresh) newData.toPersistentList() else {
                                viewModel.currentState().activityList?.plus(newData)?.toPersistentList()
                                    ?: persistentListOf()
                            },
                            hasNext = newData.size >= 15
                        )
                }
            } else {
                // 更新错误状态
                viewModel.pageState.value = viewModel.currentState().copy(loadState = LoadState.ERROR)
            }
    }

}
