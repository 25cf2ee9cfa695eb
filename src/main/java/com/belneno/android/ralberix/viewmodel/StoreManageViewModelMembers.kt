/*
 * Extension members that let two shop-management screens and the store list page drive
 * StoreManageViewModel. They map tab and chip positions onto the filters the list request uses and
 * reload from page 1 after each change. Delete and modify requests run inside the view model's
 * launch, and each answer is shown as a toast on the main dispatcher before the reload. The state
 * types are snapshots derived from managerShopInfoState on every read.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.baseui.viewmodel.runOnMainDispatcher
import kotlin.collections.A_2
import network.ApiResult
import state.LoadState
import util.LogUtil2

// The members of StoreManageViewModel that the shop-management pages use (StoreManagementPage's
// StoreManagementContent and ShopManageScreens' MerchantPage), over managerShopInfoState and the
// store request that loadManagerShopInfo sends (ViewModelFactoryB).

/** The store request's type (platformType) by platform tab: 全部, 美团, 淘宝闪购, 京东. */
private val platformTypes = listOf("", "MEI_TUAN", "ELE", "JD")

/**
 * Positions outside 0..3, such as -1 or 4, get the same type as tab 0.
 */
private fun platformType(tab: Int): String = platformTypes.getOrElse(tab) { "" }

/**
 * The list status the view model keeps (getStoreList's numbers: 1 in audit, 3 approved, 4 audit
 * failed, 5 deleted) for a status chip of StoreManagementPage (1 in audit, 2 approved, 3 audit
 * failed, 4 deleted), and back.
 */
private fun listStatus(chipStatus: Int): Int = if (chipStatus <= 1) chipStatus else chipStatus + 1
/**
 * Inverse of listStatus: status 4 gives chip 3 and status 5 gives chip 4. Values up to 1 pass
 * unchanged, and status 2 maps to chip 1.
 */
private fun chipStatus(listStatus: Int): Int = if (listStatus <= 1) listStatus else listStatus - 1

// StoreManagementPage reads the list state under these names.

/** The shops of the selected status (getStoreList). */
val OrderErrorState.shopInfo: List<ShopActivityQuota>
    get() = (StoreManageViewModel.getStoreList(status, data) as List<ShopActivityQuota?>?)?.filterNotNull() ?: emptyList()
val OrderErrorState.allCount: Int? get() = totalCount
val OrderErrorState.meituanCount: Int? get() = mtCount
val OrderErrorState.taobaoCount: Int? get() = eleCount
/** The status as StoreManagementPage's chips number it (3 = audit failed). */
val OrderErrorState.storeStatus: Int get() = chipStatus(status)

/** Loads the shops again from page 1 under the current filters (each time the page resumes). */
fun StoreManageViewModel.getOtherShopInfo() {
    // Every call runs both the reset and a refresh load; refreshShopByStatus(true) does the same.
    resetManagerShopState()
    loadManagerShopInfo(true)
}

/** Reloads the shop list; [isRefresh] false loads the next page. */
fun StoreManageViewModel.refreshShopByStatus(isRefresh: Boolean) {
    if (isRefresh) resetManagerShopState()
    loadManagerShopInfo(isRefresh)
}

/** A status chip of StoreManagementPage (1..4). */
fun StoreManageViewModel.onTabStatusItemSelected(status: Int) = updateStatusFilter(listStatus(status))

/** A platform tab (0 全部, 1 美团, 2 淘宝闪购, 3 京东): the store request's type. */
fun StoreManageViewModel.onTabItemSelected(tab: Int) = updateSearchKeyword(platformType(tab))

/** Deletes the shop (/user/shop/delete/{userShopId}) and reloads the list. */
fun StoreManageViewModel.deleteShopById(userShopId: Int?) {
    launch({
        val result = api.deleteStore(userShopId ?: 0)
        runOnMainDispatcher { showResult(result, "删除成功") }
        // The reload follows a successful delete only. A failed result just shows its message, and
        // a thrown error is only logged.
        if (result.isSuccess) getOtherShopInfo()
    }, { e -> LogUtil2.w("------deleteShopById failed: $e") })
}

/** Submits the audit-failed shops' info again (/user/shop/modifyShop) and reloads the list. */
fun StoreManageViewModel.modifyShopInfo() {
    // The failed shops are read once, before launching, so the requests use the list as it was at
    // the time of the call.
    val failed = getManagerShopInfoState().data?.userShopAuditFailByPlatformType?.filterNotNull() ?: emptyList()
    launch({
        // One request per shop, in sequence. Each answer's toast cancels the one before it, and a
        // thrown request stops the loop and skips the reload.
        for (shop in failed) {
            val params = JSONObject().apply {
                put("userShopId", shop.userShopId ?: shop.id)
                put("shopName", shop.shopName)
            }
            val result = api.modifyStoreInfo(params)
            runOnMainDispatcher { showResult(result, "修改成功") }
        }
        // Runs after the loop, so the list reloads even when every modify failed, and also when
        // there were no failed shops.
        getOtherShopInfo()
    }, { e -> LogUtil2.w("------modifyShopInfo failed: $e") })
}

/**
 * Cancels the toast kept from the previous call before showing a new one, so quick successive
 * answers do not queue; the kept toast is overwritten each time.
 */
private fun showResult(result: ApiResult<*>, success: String) {
    A_2.d?.cancel()
    A_2.d = Toast.makeText(APP.instance, if (result.isSuccess) success else (result.message ?: ""), Toast.LENGTH_SHORT)
    A_2.d?.show()
}

// MerchantPage (ShopManageScreens) reads this state and calls the members below.

/** MerchantPage's view of managerShopInfoState. */
data class MerchantShopListState(
    val status: Int,
    val approved: Boolean,
    val storeList: List<ShopActivityQuota>,
    val loading: LoadState,
    val hasMore: Boolean,
)

/**
 * Built anew on each read from the current state; approved is true for list status 3.
 */
val StoreManageViewModel.uiState: MerchantShopListState
    get() = getManagerShopInfoState().let {
        MerchantShopListState(it.status, it.status == 3, it.shopInfo, it.loadState, it.hasMore)
    }

/** Loads the first page again. */
fun StoreManageViewModel.refresh() = getOtherShopInfo()

/** Loads the next page. */
fun StoreManageViewModel.loadMoreData() = loadManagerShopInfo(false)

/** A platform tab (0 全部, 1 美团, 2 淘宝闪购, 3 京东). */
fun StoreManageViewModel.selectPlatform(tab: Int) = updateSearchKeyword(platformType(tab))

/** Deletes the not yet audited shop at [position] of the list (/user/shop/deleteForUnAudit) and reloads. */
fun StoreManageViewModel.deleteShop(position: Int) {
    // The position indexes the freshly derived storeList; an index past its end returns without
    // sending a request.
    val shop = uiState.storeList.getOrNull(position) ?: return
    launch({
        val result = api.deleteShop(shop.userShopId ?: shop.id ?: 0)
        runOnMainDispatcher { showResult(result, "删除成功") }
        if (result.isSuccess) getOtherShopInfo()
    }, { e -> LogUtil2.w("------deleteShop failed: $e") })
}

// The store list page's compiled body (PageComposable2, branch 0) reads the list state as uiState().

/** The store list's status tab (getStoreList's numbers) and the merchant's shop data. */
data class StoreListUiState(val selectedTab: Int, val data: com.belneno.android.ralberix.entity.MechantManagerInfo?)

/**
 * A fresh snapshot on each call, not an observable; selectedTab uses getStoreList's numbering, not
 * the chips'.
 */
fun StoreManageViewModel.uiState(): StoreListUiState =
    getManagerShopInfoState().let { StoreListUiState(it.status, it.data) }

/**
 * The store-info (activity quota) list's load (ui.page MerchantRefreshAction, as that list's load
 * action): [isRefresh] false loads its next page (loadStoreInfo, as ScreenComposable's store list).
 */
fun StoreManageViewModel.refresh(isRefresh: Boolean) = loadStoreInfo(isRefresh, false)

/**
 * The managed-shop list's load when the shop-manage page shows (ui.page MerchantLoadingReset, also
 * that list's load action): [isRefresh] false loads the next page (refreshShopByStatus).
 */
fun StoreManageViewModel.onShopManageActivityResume(isRefresh: Boolean) = refreshShopByStatus(isRefresh)

/**
 * Takes a merchant activity offline (the activity list's 下架 action, ActivityEnrollAction kinds 0
 * and 2): [takeOffline] launched on the view model; [onFail] gets the failure text.
 */
fun StoreManageViewModel.takeActivityOffline(activityId: String, onSuccess: () -> Unit, onFail: (Any?) -> Unit) =
    launch({ takeOffline(activityId, onSuccess) { onFail(it) } }, {})
