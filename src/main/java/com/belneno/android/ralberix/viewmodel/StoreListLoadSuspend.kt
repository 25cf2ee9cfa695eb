/*
 * Requests one page of platform stores and passes the response with the page number to
 * IndexedAction on the main dispatcher. When fangAnType converts to a shop id, the companion
 * handler selects the store holding that shop, marks it current and fills from the first entry of
 * getSelectedShopList. In every successful case it writes the page into uiState. On failure it
 * only flags LoadState.ERROR and toasts the message, keeping the earlier list and page.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.widget.Toast
import com.belneno.android.ralberix.activity.IndexedAction
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.PlateformStore
import common.AppHelper
import util.LogUtil2
import kotlin.collections.A_2
import kotlinx.coroutines.flow.update
import network.ApiResult
import state.LoadState

class StoreListLoadSuspend(
    private val viewModel: DiscountPlanViewModel,
    private val page: Int
) {

    companion object {
        fun handleStoreListResult(
            result: ApiResult<*>,
            viewModel: DiscountPlanViewModel,
            page: Int
        ) {
            (result.data as List<PlateformStore>?)?.forEach {
                // Each returned store is logged before the success check, so this also runs for
                // failed responses that carry data.
                LogUtil2.w("-------store name is ${it.name} shopId is ${viewModel.fangAnType}")
            }
            if (result.isSuccess) {
                val list = result.data as List<PlateformStore>?
                val has_more = list?.size == viewModel.uiState.value.pageSize
                val shopId = viewModel.fangAnType?.toInt()

                if (shopId != null) {
                    // A store matches when any entry of its valueList has that shopId; a null
                    // valueList yields null, which the == true check treats as no match.
                    val selectStore: PlateformStore? = list?.firstOrNull {
                        it.valueList
                            ?.any { v ->
                                v?.shopId == shopId
                            } == true
                    }
                    selectStore?.let {
                        viewModel.changeSelectedShop(it)

                        viewModel.uiState.update { state ->
                            state.copy(
                                storePlateFormList = list,
                                currentStore = it,
                                pageIndex = page,
                                loadState = if (has_more) LoadState.IDLE else LoadState.NO_MORE,
                                hasMore = has_more
                            )
                        }
                        // Filling needs both a matched store and a non-empty list.
                        // TemplateLoadSuspend's handler does the same fill when a current store is
                        // already set, so whichever response arrives last does it.
                        if (viewModel.getSelectedShopList()?.isNotEmpty() == true) {
                            viewModel.fillFromActivity(
                                viewModel.getSelectedShopList()!![0],
                                it
                            )
                        }

                    } ?: kotlin.run {
                        viewModel.uiState.update { state ->
                            state.copy(
                                storePlateFormList = list,
                                pageIndex = page,
                                loadState = if (has_more) LoadState.IDLE else LoadState.NO_MORE,
                                hasMore = has_more
                            )
                        }
                    }
                } else {
                    viewModel.uiState.update { state ->
                        state.copy(
                            storePlateFormList = list,
                            pageIndex = page,
                            loadState = if (has_more) LoadState.IDLE else LoadState.NO_MORE,
                            hasMore = has_more
                        )
                    }
                }
            } else {
                viewModel.uiState.update { state ->
                    state.copy(loadState = LoadState.ERROR)
                }
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(AppHelper.appContext(), result.message.toString(), Toast.LENGTH_SHORT)
                A_2.d?.show()
            }
        }
    }

    suspend operator fun invoke() {
        val api = viewModel.api as ServiceAPI
        val result = api.allStoreList(page.toString(), viewModel.uiState.value.pageSize.toString())
        viewModel.runOnMainDispatcher(IndexedAction(result, viewModel, page, 3))
    }
}
