/*
 * Holds the store-management list's state as an immutable data class that callers change by
 * copying. loadState mirrors loadingState under the name the Java callers read; it is set at
 * construction, so each copy gets its own. The companion's copy$default rebuilds the state field
 * by field, keeping each current value whose mask bit is set.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.MechantManagerInfo
import state.LoadState

/**
 * Store-management list state of StoreManageViewModel.managerShopInfoState: the merchant's store
 * data, the platform counts, the filters (status, keyword type, shop type) and the paging state.
 * Field order is the order StoreManageViewModel constructs it with.
 */
data class OrderErrorState(
    val data: MechantManagerInfo?,
    val totalCount: Int?,
    val mtCount: Int?,
    val eleCount: Int?,
    val jdCount: Int?,
    val status: Int,
    val type: String?,
    val currentPage: Int,
    val filterType: Int?,
    @JvmField val hasMore: Boolean,
    val loadingState: LoadState,
) {
    /** The paging state, as the Java callers read it. */
    @JvmField val loadState: LoadState = loadingState

    /**
     * Example: mask 128 | 1024 keeps currentPage and loadingState and takes everything else from
     * the arguments. A null loadingState also keeps the current one, while null data, counts or
     * type are stored as given.
     */
    companion object {
        /** copy with a mask, as the compiled Java callers call it: a set bit keeps the current value. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            s: OrderErrorState, data: MechantManagerInfo?, totalCount: Int?, mtCount: Int?, eleCount: Int?,
            jdCount: Int?, status: Int, type: String?, currentPage: Int, filterType: Int?, hasMore: Boolean,
            loadingState: LoadState?, mask: Int,
        ) = OrderErrorState(
            if (mask and 1 != 0) s.data else data,
            if (mask and 2 != 0) s.totalCount else totalCount,
            if (mask and 4 != 0) s.mtCount else mtCount,
            if (mask and 8 != 0) s.eleCount else eleCount,
            if (mask and 16 != 0) s.jdCount else jdCount,
            if (mask and 32 != 0) s.status else status,
            if (mask and 64 != 0) s.type else type,
            if (mask and 128 != 0) s.currentPage else currentPage,
            if (mask and 256 != 0) s.filterType else filterType,
            // The callers keep hasMore with bit 11 (2048): resetManagerShopState's 895 writes it true.
            if (mask and 2048 != 0) s.hasMore else hasMore,
            if (mask and 1024 != 0 || loadingState == null) s.loadingState else loadingState,
        )
    }
}
