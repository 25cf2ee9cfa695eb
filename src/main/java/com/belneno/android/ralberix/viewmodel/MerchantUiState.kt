/*
 * Holds the store page's state as an immutable data class; each change builds a new instance
 * through copy. The a, f and g fields mirror info, hasMore and loadState under the short names the
 * Java dialog reads. Several getters give quota and keyword the names their readers use. The
 * companion's copy$default lets Java callers change chosen fields by passing a bit mask of the
 * ones to keep.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.entity.ShopTotalInfoVO
import state.LoadState

/**
 * Store-page state of StoreManageViewModel.storeInfoState: the merchant's store totals, the store
 * list (an "all stores" entry first), the selected tab, the search keyword, the paging state and
 * the selected store quota. Field order is the order StoreManageViewModel constructs it with
 * (the Java dialog content reads the fields by position: a = info, f = hasMore, g = loadState).
 */
data class MerchantUiState @JvmOverloads constructor(
    @JvmField val info: ShopTotalInfoVO?,
    @JvmField val list: MutableList<ShopActivityQuota>,
    @JvmField val selectedTab: Int,
    @JvmField val keyword: String,
    @JvmField val page: Int,
    @JvmField val hasMore: Boolean,
    @JvmField val loadState: LoadState,
    @JvmField val quota: ShopActivityQuota?,
    @JvmField val pageSize: Int = 15,
) {
    // The fields under the names the compiled Java dialog content reads them by.
    @JvmField val a: ShopTotalInfoVO? = info
    /**
     * These are set once at construction, so every copy gets its own a, f and g matching its new
     * fields.
     */
    @JvmField val f: Boolean = hasMore
    @JvmField val g: LoadState = loadState

    /** The store list, as the merchant page reads it. */
    val storeList: MutableList<ShopActivityQuota> get() = list

    /** The search keyword, sent as the store request's type. */
    val shopId: String get() = keyword

    /** The selected store quota, under the names its readers use. */
    val currentSelectedStore: ShopActivityQuota? get() = quota
    val shopActivityQuota: ShopActivityQuota? get() = quota
    val selectedQuota: ShopActivityQuota? get() = quota

    /**
     * Only the quota changes; the list, filters and paging fields carry over unchanged.
     */
    fun copy(currentSelectedStore: ShopActivityQuota?): MerchantUiState = copy(quota = currentSelectedStore)

    /** The load state, as the error handler sets it (PageInfo is LoadState). */
    fun copy(merchantError: LoadState): MerchantUiState = copy(loadState = merchantError)

    /**
     * Example: mask 3 (1 | 2) keeps info and list and takes keyword, page, hasMore, loadState and
     * quota from the arguments. A null list, keyword or loadState falls back to the current value
     * whatever the mask. A null info or quota is stored as given. selectedTab and pageSize always
     * carry over.
     */
    companion object {
        /**
         * copy with a mask, as the compiled Java callers call it (info, list, keyword, page, hasMore,
         * loadState, quota): a set bit keeps the current value (1 info, 2 list, 8 keyword, 16 page,
         * 128 hasMore, 256 loadState, 512 quota).
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            s: MerchantUiState, info: ShopTotalInfoVO?, list: MutableList<ShopActivityQuota>?, keyword: String?,
            page: Int, hasMore: Boolean, loadState: LoadState?, quota: ShopActivityQuota?, mask: Int,
        ) = s.copy(
            info = if (mask and 1 != 0) s.info else info,
            list = if (mask and 2 != 0 || list == null) s.list else list,
            keyword = if (mask and 8 != 0 || keyword == null) s.keyword else keyword,
            page = if (mask and 16 != 0) s.page else page,
            hasMore = if (mask and 128 != 0) s.hasMore else hasMore,
            loadState = if (mask and 256 != 0 || loadState == null) s.loadState else loadState,
            quota = if (mask and 512 != 0) s.quota else quota,
        )
    }
}

/** copy(shopActivityQuota = ..), as the merchant error handler stores the selected quota. */
fun MerchantUiState.copy(shopActivityQuota: ShopActivityQuota?): MerchantUiState = copy(quota = shopActivityQuota)
