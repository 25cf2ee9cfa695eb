package com.belneno.android.ralberix.viewmodel

import com.tencent.map.geolocation.TencentLocation
import com.belneno.android.ralberix.entity.Station
import state.LoadState

data class LocationUiState(
    val items: List<Station>,
    val loadState: LoadState,
    val hasMore: Boolean,
    val isShowHistory: Boolean,
    val errorMessage: String? = null,
    val currentPage: Int = 1,
    val location: TencentLocation?,
) {
    // Text form is labelled PullUpListState, with the location shown as extraData.
    override fun toString(): String =
        "PullUpListState(items=$items, loadState=$loadState, hasMore=$hasMore, isShowHistory=$isShowHistory, errorMessage=$errorMessage, currentPage=$currentPage, extraData=$location)"
}
