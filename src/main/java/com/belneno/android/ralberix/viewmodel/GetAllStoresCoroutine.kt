/*
 * Loads one page of the shop's store info and merges it into storeInfoState, either restarting
 * from page 1 or appending the next page. run works out the page from the current state and calls
 * totalShopInfo. It then writes a single copy of the state holding the merged info, the filtered
 * store list, the paging flags and the quota. A failed call shows a short toast on the main thread
 * and marks the load as ERROR without touching the data.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.widget.Toast
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.entity.ShopTotalInfoVO
import kotlin.collections.A_2
import prefs.PrefsHolder
import state.LoadState
import app.util.AppContextHolder
import util.LogUtil2

class GetAllStoresCoroutine(
    private val isRefresh: Boolean,
    private val viewModel: StoreManageViewModel,
    private val isFromDelte: Boolean
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(isRefresh: Boolean, viewModel: StoreManageViewModel, isFromDelte: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(isRefresh, viewModel, isFromDelte)

    override suspend fun invoke() = run()

    suspend fun run() {
        // A refresh always requests page 1; otherwise the page after the last stored one is
        // requested, so stored page 3 requests page 4.
        val nextPage = if (isRefresh) {
            1
        } else {
            viewModel.getStoreInfoState().page + 1
        }
        val result = viewModel.api.totalShopInfo(
            viewModel.getStoreInfoState().shopId,
            nextPage.toString(),
            viewModel.getStoreInfoState().pageSize.toString()
        )
        if (result.isSuccess()) {
            LogUtil2.w("------ isRefresh is $isRefresh-nextPage is ${viewModel.getStoreInfoState().page + 1}")
            var data = result.data
            if (data != null) {
                val originDataList =
                    viewModel.getStoreInfoState().info?.shopActivityQuotaForIngs ?: emptyList()
                val newDataList =
                    result.data?.shopActivityQuotaForIngs ?: emptyList()
                var newData = viewModel.getStoreInfoState().info ?: ShopTotalInfoVO()
                var list: MutableList<ShopActivityQuota> = arrayListOf<ShopActivityQuota>()

                LogUtil2.w("------originDataList is $originDataList newDataList is $newDataList")
                println("getAllStores newData->$newData")
                // In both branches, only stores with status 3 enter the list.
                list = if (isRefresh) {
                    // A refresh rebuilds the list from scratch with a leading entry carrying a
                    // fixed shop name, so the list is never empty after a refresh.
                    list.add(
                        ShopActivityQuota()
                            .apply { shopName = "全部店铺" }
                    )
                    for (sk in newDataList) {
                        if (sk.status == 3) {
                            list.add(sk)
                        }
                    }
                    list
                } else {
                    // Loading more appends the page's quotas to the existing info object in place
                    // and reuses it as the new info. The existing state list is extended directly
                    // rather than rebuilt.
                    newData = newData.apply {
                        shopActivityQuotaForIngs = originDataList.plus(newDataList)
                    }
                    val mList = viewModel.getStoreInfoState().list
                    for (sk in newDataList) {
                        if (sk.status == 3) {
                            mList.add(sk)
                        }
                    }
                    data = newData
                    mList
                }
                viewModel.storeInfoState.value = viewModel.getStoreInfoState().copy(
                    info = data,
                    list = list,
                    page = nextPage,
                    hasMore = result.data?.shopActivityQuotaForIngs?.size == 15,
                    loadState = if (result.data?.shopActivityQuotaForIngs?.size == 15) LoadState.IDLE else LoadState.NO_MORE,
                    quota = if (!isFromDelte) viewModel.getStoreInfoState().quota else null
                )
                // Only the load-more path can reach here with an empty list, and it then resets
                // the stored current store.
                if (list.isEmpty()){
                    PrefsHolder.putString("currentStore", "")
                }
                println("getAllStores storeInfoState.data->${viewModel.getStoreInfoState().info}")
            }
        } else {
            viewModel.runOnMain { showLoadFailedToast() }
            viewModel.storeInfoState.value = viewModel.getStoreInfoState().copy(
                loadState = LoadState.ERROR
            )
        }
        LogUtil2.w("getAllStores------result is $result")
    }

    companion object {
        /** Java: ActivityActionFunction 17 returns this. */
        @JvmStatic
        @JvmName("showLoadFailure")
        fun showLoadFailedToast(): Any? = run {
            // The toast stored in A_2.d is cancelled before a new one takes its place, so repeated
            // failures do not stack toasts.
            A_2.d?.cancel()
            A_2.d =
                Toast.makeText(AppContextHolder.getContext(), "获取数据失败", Toast.LENGTH_SHORT)
            A_2.d?.show()
        }
    }

}
