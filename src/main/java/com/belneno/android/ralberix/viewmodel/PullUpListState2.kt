package com.belneno.android.ralberix.viewmodel

import state.LoadState

/**
 * Defaults mean page 1 with 10 items per page until told otherwise.
 */
data class PullUpListState2<T>(
    val items: List<T>,
    @JvmField val loadState: LoadState,
    @JvmField val hasMore: Boolean,
    val errorMessage: String? = null,
    @JvmField val currentPage: Int  = 1,
    val pageSize: Int = 10,
) {
    /** The compiled Java form (FilterViewModel): currentPage, loadState, errorMessage, items, hasMore. */
    constructor(currentPage: Int, loadState: LoadState, errorMessage: String?, items: List<T>, hasMore: Boolean) :
        this(items, loadState, hasMore, errorMessage, currentPage)

    // Text form is labelled PullUpListState.
    override fun toString(): String =
        "PullUpListState(items=$items, loadState=$loadState, hasMore=$hasMore, errorMessage=$errorMessage, currentPage=$currentPage, pageSize=$pageSize)"

    companion object {
        /** copy with a mask, as the compiled Java callers call it (items, loadState, hasMore, currentPage): a set bit keeps the current value. */
        @JvmStatic
        @JvmName("copy\$default")
        fun <T> copyDefault(s: PullUpListState2<T>, items: List<T>?, loadState: LoadState?, hasMore: Boolean, currentPage: Int, mask: Int) =
            PullUpListState2(
                if (mask and 1 != 0 || items == null) s.items else items,
                if (mask and 2 != 0 || loadState == null) s.loadState else loadState,
                if (mask and 4 != 0) s.hasMore else hasMore,
                if (mask and 8 != 0) s.errorMessage else null,
                if (mask and 16 != 0) s.currentPage else currentPage,
                if (mask and 32 != 0) s.pageSize else 0,
            )
    }
}
