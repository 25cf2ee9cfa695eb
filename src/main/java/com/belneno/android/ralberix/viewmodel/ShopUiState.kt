/*
 * Immutable list state for withdrawal records, always replaced whole through copy; the companion
 * adds a static copy that takes a bit mask, for Java callers.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.WithDrawOrderBean
import state.LoadState

/**
 * Withdrawal-record list state of ShopDetailViewModel.uiState: the page last loaded, the paging
 * state, the account type sent with the request, the records and whether more pages follow.
 * Field order is the order ShopDetailViewModel constructs it with.
 */
data class ShopUiState(
    val page: Int,
    val loadState: LoadState,
    val accountType: String,
    val datas: List<WithDrawOrderBean>,
    val hasMore: Boolean,
) {
    /** The records, as ui.profit.ProfitStatistics reads them. */
    val list: List<WithDrawOrderBean> get() = datas

    /**
     * Example: mask 17 (1 + 16) with datas null keeps page, hasMore and datas, so only a non-null
     * loadState changes. Other mask bits are ignored, and accountType is never changed.
     */
    companion object {
        /**
         * copy with a mask, as the compiled Java caller calls it (page, datas, hasMore, loadState):
         * a set bit keeps the current value (1 page, 16 hasMore); a null list or state keeps the
         * current one.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(s: ShopUiState, page: Int, datas: List<WithDrawOrderBean>?, hasMore: Boolean, loadState: LoadState?, mask: Int) =
            s.copy(
                page = if (mask and 1 != 0) s.page else page,
                datas = datas ?: s.datas,
                hasMore = if (mask and 16 != 0) s.hasMore else hasMore,
                loadState = loadState ?: s.loadState,
            )
    }
}
