/*
 * Holds the paging, filter and per-platform count state of the manager store list. A new state
 * starts at page 1 with 15 items a page, filterType -1, zero counts and LoadState.LOADING.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.MechantManagerInfo
import state.LoadState

data class ManagerStoreListState(
    val data: MechantManagerInfo? = null,
    val totalCount: Int? = 0,
    val meituanCount: Int? = 0,
    val eleCount: Int? = 0,
    val jdCount: Int? = 0,
    val status: Int = 0,
    val type: String? = null,
    val currentPage: Int = 1,
    val filterType: Int?= -1,
    val pageSize: Int = 15,
    val hasMore: Boolean = true,
    val loadState: LoadState = LoadState.LOADING
)
