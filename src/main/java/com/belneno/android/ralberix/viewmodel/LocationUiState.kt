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

    companion object {
        /**
         * copy with a mask, as the compiled Java caller (LocationCallback) calls it: (items,
         * loadState, isShowHistory, errorMessage); a set bit keeps the current value. hasMore is
         * not passed: with mask bit 4 clear it becomes false (the list given has no further page).
         */
        @JvmStatic
        @JvmName("copy")
        fun copyReduced(s: LocationUiState, items: List<Station>?, loadState: LoadState?, isShowHistory: Boolean, errorMessage: String?, mask: Int) =
            LocationUiState(
                if (mask and 1 != 0 || items == null) s.items else items,
                if (mask and 2 != 0 || loadState == null) s.loadState else loadState,
                if (mask and 4 != 0) s.hasMore else false,
                if (mask and 8 != 0) s.isShowHistory else isShowHistory,
                if (mask and 16 != 0) s.errorMessage else errorMessage,
                if (mask and 32 != 0) s.currentPage else 1,
                if (mask and 64 != 0) s.location else null,
            )
    }
}
