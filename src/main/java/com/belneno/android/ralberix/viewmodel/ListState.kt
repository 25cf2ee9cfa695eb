/*
 * Paging state for one list: current page, page size (default 10), items, whether more remain,
 * load state and account type.
 */
package com.belneno.android.ralberix.viewmodel

import state.LoadState

data class ListState(
    val currentPage: Int,
    val pageSize: Int = 10,
    val datas: MutableList<Any?>,
    val hasMore: Boolean,
    val loadState: LoadState,
    val accountType: String
)
