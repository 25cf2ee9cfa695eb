package com.belneno.android.ralberix.viewmodel

import state.LoadState

/**
 * Defaults mean page 1 with 10 items per page until told otherwise.
 */
data class PullUpListState2<T>(
    val items: List<T>,
    val loadState: LoadState,
    val hasMore: Boolean,
    val errorMessage: String? = null,
    val currentPage: Int  = 1,
    val pageSize: Int = 10,
) {
    // Text form is labelled PullUpListState.
    override fun toString(): String =
        "PullUpListState(items=$items, loadState=$loadState, hasMore=$hasMore, errorMessage=$errorMessage, currentPage=$currentPage, pageSize=$pageSize)"
}
