package com.belneno.android.ralberix.viewmodel

import kotlinx.collections.immutable.PersistentList
import state.LoadState

/**
 * Paging state for one activity type; currentPage and hasMore decide whether another page is
 * requested, with pageSize defaulting to 15.
 */
data class PageState(
    val datas: PersistentList<*>?,
    @JvmField val loadState: LoadState,
    val currentActivityType: Int,
    val currentPage: Int,
    val pageSize: Int = 15,
    @JvmField val hasMore: Boolean
) {
    override fun toString(): String =
        "MerchatActivityState(datas=$datas, loadState=$loadState, currentActivityType=$currentActivityType, currentPage=$currentPage, pageSize=$pageSize, hasMore=$hasMore)"
}
