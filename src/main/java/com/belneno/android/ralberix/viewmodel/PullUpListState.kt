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
)
