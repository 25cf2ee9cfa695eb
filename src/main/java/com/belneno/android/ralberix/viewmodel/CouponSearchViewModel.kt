/*
 * Holds the coupon search screen's state: the typed keyword, a recent-search history saved in
 * preferences as a JSON string array, the recommended coupons, and paged results in the inherited
 * stateFlow. search marks the list LOADING and starts fetchCouponPage through launchTracked, which
 * only logs failures.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.gson.Gson
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.entity.CouponSearchUiState
import kotlinx.coroutines.flow.update
import com.belneno.android.ralberix.viewmodel.BaseListViewModel.DefaultListViewModel
import state.LoadState
import storage.PrefsUtil

class CouponSearchViewModel : DefaultListViewModel() {

    val uiState = mutableStateOf<CouponSearchUiState>(CouponSearchUiState.Idle)
    @JvmField val searchHistory = mutableStateListOf<String>()
    val recommendedCoupons = mutableStateListOf<CouponData.TripartiteFreeDineCoupon>()
    var keyword by mutableStateOf("")
    var lastQuery = ""

    companion object {
        const val DEFAULT_PAGE = 0
    }

    init {
        // 加载历史记录
        val historyJson = PrefsUtil.prefs?.getString("coupon_search_history", "")
        // A missing or empty stored value leaves the history empty. A stored value must be the
        // JSON string array that saveSearchHistory writes.
        if (historyJson?.isNotEmpty() == true) {
            val history = Gson().fromJson(historyJson, Array<String>::class.java).toList()
            searchHistory.addAll(history)
        }

    }

    override fun resetState() {
        super.resetState()
        lastQuery = ""
    }

    fun search(keyword: String){
        Log.i(logTag, "coupon: currentState.loadState = ${stateFlow.value.loadState}, currentState.hasMore = ${stateFlow.value.hasMore}")
        // State as it was before switching to LOADING
        val currentState = stateFlow.value
        // When isBusy() is true, nothing changes and nothing is launched.
        if (isBusy()) return

        stateFlow.update { it.copy(loadState = LoadState.LOADING) }

        val next = nextPage()
        launchTracked(
            block = { fetchCouponPage(next, currentState, keyword) },
            onError = { handleInputValidationError(it) }
        )
    }

    /**
     * Example: with history [a, b], saving " b " gives [b, a]. With ten entries, a new term pushes
     * out the last, oldest one. The whole list is written back each time.
     */
    fun saveSearchHistory(content: String) {
        val trimmedContent = content.trim()
        if (trimmedContent.isEmpty()) return

        // 移除重复项并添加到列表开头
        searchHistory.remove(trimmedContent)
        searchHistory.add(0, trimmedContent)
        // 限制历史记录数量
        if (searchHistory.size > 10) {
            searchHistory.removeLast()
        }
        PrefsUtil.put("coupon_search_history", Gson().toJson(searchHistory))
    }
}
