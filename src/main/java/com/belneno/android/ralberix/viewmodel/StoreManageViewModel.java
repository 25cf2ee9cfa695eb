/*
 * Drives the store management screens with three Compose states. The inherited PageState covers
 * merchant activities, MerchantUiState holds the store list, and OrderErrorState holds the
 * manager's shop list, filtered by shop type, status and keyword. Each loader checks its state's
 * load state and hasMore before it launches a coroutine through launchTracked with a
 * ViewModelErrorHandler, but loadNextPage lets a refresh skip that check. Each manager filter
 * update writes the new value, resets paging and then reloads, in that order. getStoreList picks
 * one shop list out of a MechantManagerInfo by status.
 */
package com.belneno.android.ralberix.viewmodel;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.entity.MechantManagerInfo;
import com.belneno.android.ralberix.entity.ShopTotalInfoVO;
import com.belneno.android.ralberix.ui.page.ViewModelErrorHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import util.LogUtil2;
import state.LoadState;

/**
 * 门店管理模块的 ViewModel。
 *
 * 该类型继承 `BaseListViewModel2`，在分页基础上提供更细粒度的状态管理：
 * - 维护门店列表的加载状态；
 * - 维护商户管理门店数据；
 * - 提供搜索、筛选与分页控制等方法。
 */
public final class StoreManageViewModel extends BaseListViewModel2 {
    /**
     * Store list state; it starts with an empty ArrayList, hasMore true and IDLE, so the first
     * loadStoreInfo passes its guard.
     */
    public final MutableState storeInfoState;
    /**
     * Manager shop list state; it starts with hasMore true and IDLE, so the first
     * loadManagerShopInfo passes its guard.
     */
    public final MutableState managerShopInfoState;
    public final MutableState loading = androidx.compose.runtime.c_2.o(Boolean.FALSE);
    /**
     * Whether the store picker of the activity page is open (StoreNameRow shows its arrow by it).
     */
    public final MutableState<Boolean> isExpanded = androidx.compose.runtime.c_2.o(Boolean.FALSE);
    public static final int stable = 0;

    public StoreManageViewModel() {
        this.storeInfoState = androidx.compose.runtime.c_2.o(
                new MerchantUiState(null, new ArrayList(), 3, "", 1, true, LoadState.IDLE, null)
        );

        this.managerShopInfoState = androidx.compose.runtime.c_2.o(
                new OrderErrorState(
                        null,
                        null,
                        null,
                        null,
                        null,
                        3,
                        null,
                        1,
                        null,
                        true,
                        LoadState.IDLE
                )
        );
    }


    /**
     * Each read returns the latest write, such as the LOADING state that loadStoreInfo sets before
     * it launches.
     */
    public final MerchantUiState getStoreInfoState() {
        return (MerchantUiState)this.storeInfoState.getValue();
    }

    public final OrderErrorState getManagerShopInfoState() {
        return (OrderErrorState)this.managerShopInfoState.getValue();
    }

    /**
     * Restores hasMore true and IDLE (with 1 and mask 623). Example: after loadStoreInfo writes
     * LOADING and hasMore false, a later call is skipped until something writes these values back,
     * as this reset does.
     */
    public final void resetStoreInfoState() {
        this.storeInfoState.setValue(
                MerchantUiState.copy$default(
                        this.getStoreInfoState(),
                        null,
                        null,
                        null,
                        1,
                        true,
                        LoadState.IDLE,
                        null,
                        623
                )
        );
    }

    /**
     * Mask 3711 writes only the new shop type and the page index 1, and it keeps hasMore and the
     * load state.
     */
    public final void updateSelectedShopType(Integer shopType) {
        this.managerShopInfoState.setValue(
                OrderErrorState.copy$default(
                        this.getManagerShopInfoState(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        1,
                        shopType,
                        false,
                        null,
                        3711
                )
        );
        // The reset runs after the filter write to set hasMore true and IDLE; without it, a list
        // paged to its end would keep hasMore false and loadManagerShopInfo would skip the load.
        this.resetManagerShopState();
        loadManagerShopInfo(true);
    }

    public final void updateStatusFilter(int status) {
        // Same write, reset and reload order as updateSelectedShopType, but the status goes where
        // that method passes 0, and the mask is 3935.
        this.managerShopInfoState.setValue(
                OrderErrorState.copy$default(
                        this.getManagerShopInfoState(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        status,
                        null,
                        1,
                        null,
                        false,
                        null,
                        3935
                )
        );
        this.resetManagerShopState();
        loadManagerShopInfo(true);
    }

    public final void updateSearchKeyword(String keyword) {
        // Same write, reset and reload order, with the keyword as the seventh argument and mask
        // 3903.
        this.managerShopInfoState.setValue(
                OrderErrorState.copy$default(
                        this.getManagerShopInfoState(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        keyword,
                        1,
                        null,
                        false,
                        null,
                        3903
                )
        );
        this.resetManagerShopState();
        loadManagerShopInfo(true);
    }

    public final void resetManagerShopState() {
        // Passes 1, true and IDLE with mask 895. The true and IDLE are what loadManagerShopInfo's
        // guard checks, so each filter update calls this before it loads.
        this.managerShopInfoState.setValue(
                OrderErrorState.copy$default(
                        this.getManagerShopInfoState(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        1,
                        null,
                        true,
                        LoadState.IDLE,
                        895
                )
        );
    }

    public final void updatePageIndex(int pageIndex) {
        // Writes the new page index (mask 59), then forces a load: with isRefresh true,
        // loadNextPage launches whatever the load state or hasMore.
        this.pageState.setValue(
                PageState.copy$default(this.getPageState(), null, null, pageIndex, 0, false, 59)
        );
        loadNextPage(true);
    }

    public final void loadNextPage(boolean isRefresh) {
        // Launches on a refresh, or otherwise only when the state is IDLE and hasMore is true.
        // Example: loadState LOADING with isRefresh false is skipped, and the same state with
        // isRefresh true launches anyway.
        if ((this.getPageState().loadState == LoadState.IDLE && this.getPageState().hasMore) || isRefresh) {
            launchTracked(
                    new LoadMerchantActivities(isRefresh, this, null),
                    new ViewModelErrorHandler(this, 4)
            );
        }
    }

    public final void loadStoreInfo(boolean refresh, boolean isManageShop) {
        LogUtil2.w(
                "-----storeInfoState loadState is "
                        + this.getStoreInfoState().loadState
                        + " hasMore is "
                        + this.getStoreInfoState().hasMore
        );
        // Unlike loadNextPage, the refresh flag does not bypass this check: refresh true still
        // needs IDLE and hasMore true.
        if (this.getStoreInfoState().loadState == LoadState.IDLE && this.getStoreInfoState()
                .hasMore) {
            // Writes LOADING and hasMore false before launching, so a repeat call while this load
            // runs fails the check above and launches nothing.
            this.storeInfoState.setValue(
                    MerchantUiState.copy$default(
                            this.getStoreInfoState(),
                            null,
                            null,
                            null,
                            0,
                            false,
                            LoadState.LOADING,
                            null,
                            763
                    )
            );
            // isManageShop is passed to GetAllStoresCoroutine unchanged, and
            // ViewModelErrorHandler(this, 5) is the second callback.
            launchTracked(
                    new GetAllStoresCoroutine(refresh, this, isManageShop, null),
                    new ViewModelErrorHandler(this, 5)
            );
        }
    }

    public final void searchStores(String keyword) {
        // keyword must be non-null, because toString() on null throws NullPointerException before
        // any state changes.
        String searchKey = keyword.toString();
        // Writes the keyword with 1, hasMore true and IDLE (mask 615), which is what
        // loadStoreInfo's guard needs, so the search load runs even after earlier paging.
        this.storeInfoState.setValue(
                MerchantUiState.copy$default(
                        this.getStoreInfoState(),
                        null,
                        null,
                        searchKey,
                        1,
                        true,
                        LoadState.IDLE,
                        null,
                        615
                )
        );
        // Mask 2 leaves bit 0 clear, so the true passed here is used as refresh, and isManageShop
        // is false. Example: 2 & 1 = 0, which keeps z = true.
        loadStoreInfo$default(this, true, 2);
    }

    public final void loadManagerShopInfo(boolean isRefresh) {
        LogUtil2.w(
                "-------getManangerShopInfo isRefresh is " +
                        isRefresh +
                        " storeInfoState.loadState is " +
                        this.getManagerShopInfoState().loadState +
                        " storeInfoState.hasMore is " +
                        this.getManagerShopInfoState().hasMore
        );
        // Accepts any load state except LOADING, as long as hasMore is true. isRefresh does not
        // bypass this check; it is only passed into ViewModelFactoryB.
        if (this.getManagerShopInfoState().loadState != LoadState.LOADING && this.getManagerShopInfoState()
                .hasMore) {
            launchTracked(
                    new ViewModelFactoryB(this, isRefresh, null),
                    new ViewModelErrorHandler(this, 6)
            );
        }
    }

    /**
     * 掩码第 1 位为 1 时按刷新加载；第二个参数总是 false。
     */
    public static void loadStoreInfo$default(
            StoreManageViewModel storeManageViewModel, boolean z, int i) {
        // Example: i = 1 forces refresh true even when z is false, and i = 0 keeps z.
        storeManageViewModel.loadStoreInfo((i & 1) != 0 ? true : z, false);
    }

    /**
     * 按状态取出对应的门店列表；未知状态返回空列表，数据缺失时返回 null。
     */
    public static List getStoreList(int status, MechantManagerInfo shopInfoTotalInfoVO) {
        LogUtil2.w(
                "------getStoreList status is " + status + " shopInfoTotalInfoVO is " + shopInfoTotalInfoVO
        );
        // Statuses 1, 4 and 5 return a list read directly from the info, status 3 goes through
        // getShopTotalInfoVO, and status 2 and any unlisted value return EmptyList. Example:
        // status 3 with a null ShopTotalInfoVO breaks out and returns null, while status 2 with
        // null info still returns EmptyList.
        switch (status) {
            case 1:
                if (shopInfoTotalInfoVO != null) {
                    return shopInfoTotalInfoVO.getUserShopAuditByPlatformType();
                }
                break;
            case 2:
            default:
                return EmptyList.INSTANCE;
            case 3:
                if (shopInfoTotalInfoVO != null) {
                    ShopTotalInfoVO shopTotalInfoVO = shopInfoTotalInfoVO.getShopTotalInfoVO();
                    if (shopTotalInfoVO != null) {
                        return shopTotalInfoVO.getShopActivityQuotaForIngs();
                    }
                }
                break;
            case 4:
                if (shopInfoTotalInfoVO != null) {
                    return shopInfoTotalInfoVO.getUserShopAuditFailByPlatformType();
                }
                break;
            case 5:
                if (shopInfoTotalInfoVO != null) {
                    return shopInfoTotalInfoVO.getUserShopInfoForDeleted();
                }
                break;
        }
        // Reached only through a break, when the info or its nested ShopTotalInfoVO is null for
        // status 1, 3, 4 or 5.
        return null;
    }

    /**
     * The shops of one status (getStoreList), under the name the store list page's compiled body
     * (PageComposable2) calls it by.
     */
    @SuppressWarnings("unchecked")
    public static List<com.belneno.android.ralberix.entity.ShopActivityQuota> itemsFor(int status, MechantManagerInfo shopInfoTotalInfoVO) {
        // The unchecked cast does not inspect the elements; null and EmptyList pass through as
        // they are.
        return (List<com.belneno.android.ralberix.entity.ShopActivityQuota>) getStoreList(status, shopInfoTotalInfoVO);
    }
}
