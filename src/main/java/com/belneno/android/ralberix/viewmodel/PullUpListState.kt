package com.belneno.android.ralberix.viewmodel

import state.LoadState

/**
 * Paging state for a pull-up list; currentPage starts at 1 and size defaults to 10 items.
 */
data class PullUpListState(
    @JvmField val items: List<*> = emptyList<Any>(),
    @JvmField val loadState: LoadState = LoadState.IDLE,
    @JvmField val hasMore: Boolean = false,
    val errorMessage: String? = null,
    @JvmField val currentPage: Int = 1,
    val size: Int = 10,
    val isRefresh: Boolean = false,
) {
    companion object {
        /** The load request of a list shown anew (StatisticsHeader's pull-to-refresh): from the first page. */
        const val STATE_INIT = 0

        /**
         * copy with a mask, as the compiled Java callers call it (items, loadState, hasMore, currentPage):
         * a set bit keeps the current value; a clear bit of a field not passed takes its zero value.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(s: PullUpListState, items: List<*>?, loadState: LoadState?, hasMore: Boolean, currentPage: Int, mask: Int) =
            PullUpListState(
                if (mask and 1 != 0 || items == null) s.items else items,
                if (mask and 2 != 0 || loadState == null) s.loadState else loadState,
                if (mask and 4 != 0) s.hasMore else hasMore,
                if (mask and 8 != 0) s.errorMessage else null,
                if (mask and 16 != 0) s.currentPage else currentPage,
                if (mask and 32 != 0) s.size else 0,
                if (mask and 64 != 0) s.isRefresh else false,
            )
    }
}
