/*
 * Loads one page of the managed-store list into managerShopInfoState. invoke marks the state
 * LOADING and picks the page: 1 on refresh, otherwise the next one. It calls managerAllStores with
 * a page size of 15 plus the current type, status and filter. It then replaces or appends the
 * returned lists and recomputes the counts and paging flags. A failed call shows a load-failure
 * toast through the main dispatcher and sets ERROR.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import com.belneno.android.ralberix.activity.ActivityActionFunction
import com.belneno.android.ralberix.entity.MechantManagerInfo
import kotlin.collections.A_2
import network.ApiResult
import state.LoadState
import util.AppHelper
import util.LogUtil2

class ViewModelFactoryB(
    private val viewModel: StoreManageViewModel,
    private val isRefresh: Boolean,
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: StoreManageViewModel, isRefresh: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, isRefresh)

    override suspend fun invoke() {
        with(viewModel) {
            // Set first so the UI shows loading during the request; every later
            // getManagerShopInfoState read sees this copy.
            managerShopInfoState.value = getManagerShopInfoState().copy(loadingState = LoadState.LOADING)
            val currentPage = if (isRefresh) {
                1
            } else {
                // Example: currentPage 3 becomes 4; a refresh always restarts at 1 and discards
                // earlier pages.
                getManagerShopInfoState().currentPage + 1
            }
            // Suspend for a roundtrip to the API
            val result : ApiResult<MechantManagerInfo> = api.managerAllStores(
                currentPage.toString(),
                getManagerShopInfoState().run {
                    // Page size is sent as text, and the same 15 is compared with the returned
                    // list size below. A null type or filterType is sent as an empty string.
                    15.toString()
                },
                getManagerShopInfoState().run {
                    (type ?: "").toString()
                },
                getManagerShopInfoState().status.toString(),
                (getManagerShopInfoState().filterType ?: "").toString(),
            )
            if (result.isSuccess) {
                val data: MechantManagerInfo? = result.data
                if (data != null) {
                    // Snapshot taken after the LOADING update; the final copy is built from it, so
                    // loadingState is overwritten there.
                    val state = getManagerShopInfoState()
                    val info = if (isRefresh) {
                        data
                    } else run {
                        // Appending mutates the existing data object in place. Each list is merged
                        // through its add helper, or taken from the new page when the old list is
                        // null. That same object is then stored again.
                        if (getManagerShopInfoState().data != null) {
                            val d = getManagerShopInfoState().data
                            d?.userShopAuditByPlatformType = if (d?.userShopAuditByPlatformType == null) {
                                data.userShopAuditByPlatformType
                            } else {
                                d.addShopAudit(data.userShopAuditByPlatformType)?.toMutableList()
                            }
                            d?.userShopAuditFailByPlatformType = if (d?.userShopAuditFailByPlatformType == null) {
                                data.userShopAuditFailByPlatformType
                            } else {
                                d.addShopAuditFail(data.userShopAuditFailByPlatformType)?.toMutableList()
                            }
                            d?.userShopInfoForDeleted = if (d?.userShopInfoForDeleted == null) {
                                data.userShopInfoForDeleted
                            } else {
                                d.addShopDelete(data.userShopInfoForDeleted)?.toMutableList()
                            }
                            d?.shopTotalInfoVO?.shopActivityQuotaForIngs = if (d?.shopTotalInfoVO?.shopActivityQuotaForIngs == null) {
                                data.shopTotalInfoVO?.shopActivityQuotaForIngs
                            } else {
                                d.addShopPass(data.shopTotalInfoVO?.shopActivityQuotaForIngs?.toMutableList<com.belneno.android.ralberix.entity.ShopActivityQuota?>())?.filterNotNull()
                            }
                            d
                        } else {
                            // With no earlier data, the new page is used as is.
                            println("getManagerShopInfo managerStoreInfoState.data == null")
                            data
                        }
                    }
                    val mtCount = data.shopNum?.meiTuanCount
                    val elmCount = data.shopNum?.eleCount
                    val jdCount = data.shopNum?.jdCount
                    // The total is null when the first platform count is null; otherwise the other
                    // two default to 0, e.g. 3, 2 and null give 5.
                    val totalCount = if (data.shopNum?.meiTuanCount == null) null else {
                        data.shopNum?.meiTuanCount?.run {
                            val eleTotal = data.shopNum?.eleCount?:0
                            val jdTotal = data.shopNum?.jdCount?:0
                            plus(eleTotal).plus(jdTotal)
                        }
                    }
                    // Only the list for the tab selected in getStoreInfoState is measured, and
                    // only from this page, not from the merged data.
                    val storeList = StoreManageViewModel.getStoreList(getStoreInfoState().selectedTab, data)
                    val filterField = storeList?.size
                    val shopListResponse = getStoreInfoState().run { 15 }
                    // A page of exactly 15 means more may follow; e.g. 15 items give hasMore true,
                    // 9 give false.
                    val filterTasks: Boolean = filterField == shopListResponse
                    val requestBody = StoreManageViewModel.getStoreList(getStoreInfoState().selectedTab, data)
                    val loadState: LoadState =
                        if (requestBody != null) {
                            // The same test drives loadState: a full page gives IDLE, and a short
                            // or null list gives NO_MORE.
                            if (requestBody.size == getStoreInfoState().run { 15 }) LoadState.IDLE else LoadState.NO_MORE
                        } else LoadState.NO_MORE
                    managerShopInfoState.value = state.copy(
                        data = info,
                        totalCount = totalCount,
                        mtCount = mtCount,
                        eleCount = elmCount,
                        jdCount = jdCount,
                        currentPage = currentPage,
                        hasMore = filterTasks,
                        loadingState = loadState
                    )
                }

            } else {
                // On failure the data and page number stay unchanged; only the toast is shown and
                // ERROR is set.
                runOnMainDispatcher(ActivityActionFunction(18))
                managerShopInfoState.value = getManagerShopInfoState().copy(
                    loadingState = LoadState.ERROR)
            }
            // Logged for every outcome, after the state has been written.
            LogUtil2.w("------result is $result")
        }
    }
    companion object {
        /** Java: ActivityActionFunction 18 returns this. */
        @JvmStatic
        @JvmName("provide")
        fun showLoadFailureToast(): Any? = run {
            // Any toast held in this field is cancelled before the failure message replaces it.
            A_2.d?.cancel()
            A_2.d = Toast.makeText(AppHelper.context,"获取数据失败",Toast.LENGTH_SHORT)
            A_2.d?.show()
        }

    }
}
