/*
 * Holds the store list screen state. A new state starts at page 0 with 15 items a page, type
 * "accumulated", no selected store and LoadState.LOADING.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.entity.ShopTotalInfoVO
import state.LoadState

data class StoreListState(
    val data: ShopTotalInfoVO? = null,
    val addAllItemByHand: List<ShopActivityQuota> = ArrayList<ShopActivityQuota>().apply {
        add(ShopActivityQuota())
        add(ShopActivityQuota())
        add(ShopActivityQuota())
    },
    val status: Int = 0,
    val type: String = "accumulated",
    val currentPage: Int = 0,
    val pageSize: Int = 15,
    val hasActivity: Boolean = true,
    val hasMore: Boolean = true,
    val loadState: LoadState = LoadState.LOADING,
    val selectedStore: ShopActivityQuota? = null,
)
