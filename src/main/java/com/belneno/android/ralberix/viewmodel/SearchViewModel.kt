/*
 * Holds the search screen's state: a persisted list of recent queries, suggestions, the query text
 * and a shop list. Paged searching runs through the inherited filter state. updateQuery writes the
 * keyword into the filter and asks for a refresh. fetch marks loading, picks the page, cancels any
 * unfinished earlier job and launches searchShops.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.belneno.android.ralberix.activity.SearchEventHandler
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.SearchUiState
import cn.jiguang.ab.r_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import state.LoadState
import storage.PrefsUtil
import util.LogUtil2

class SearchViewModel: FilterViewModel() {
    // 从 SP 恢复
    @JvmField val searchHistory: androidx.compose.runtime.snapshots.SnapshotStateList<String> =
        mutableStateListOf<String>().apply{
            val historyJson = PrefsUtil.getString("search_history", "")
            // The list is restored once, at construction, from the JSON array saved under
            // search_history, and an absent or empty value leaves it empty.
            if (!historyJson.isNullOrEmpty()) {
                val searchGson = Gson().fromJson(historyJson, Array<String>::class.java)
                addAll(searchGson.asList())
            }
        }

    val suggestions = mutableStateListOf<String>()

    val searchState: MutableState<SearchUiState> = mutableStateOf(SearchUiState.Idle)

    val queryText = mutableStateOf("")

    val tagList = mutableStateListOf<com.belneno.android.ralberix.entity.ShopInfo>()

    /**
     * The trimmed query moves to the front, so a repeat leaves no duplicate: history [a, b] plus
     * "b" gives [b, a]. Blank input is ignored.
     */
    fun saveSearchHistory(content: String) {
        val query = content.trim()
        if (query.isEmpty()) return
        searchHistory.remove(query)
        searchHistory.add(0, query)
        // 最多保留10个历史记录
        if (searchHistory.size > 10) {
            // At most one item can go over the limit per call, so dropping the last one brings the
            // size back to 10.
            searchHistory.removeLast()
        }
        // 持久化到 SP
        PrefsUtil.save("search_history", Gson().toJson(searchHistory))
    }

    fun updateQuery(query: String) {
        // A blank query only resets the UI to Idle, and the filter keyword keeps its old value.
        if(query.isBlank()){
            searchState.value = SearchUiState.Idle
            return
        }
        filterHolder.value = filter.copy(keyword = query)
        refreshAll(this)
    }

    override fun fetch(isRefresh: Boolean, onDone: () -> Unit) {
        // This snapshot is taken before resetLoadState and the LOADING update, so currentPage
        // comes from the previous state.
        val state = filterState.value
        val stateYes = state.loadState != LoadState.IDLE
        LogUtil2.w("------stateYes is $stateYes  hasMore is ${state.hasMore}, currentState = ${state.loadState}")

        val locationJson = PrefsUtil.getString("selected_location", "")
        val locationTemp = r_2.i(CurrentLocation::class.java, locationJson) as CurrentLocation?
        LogUtil2.w("--getHallListByFilter----locationJson is $locationJson thread is ${Thread.currentThread().name}")
        if (isRefresh) {
            resetLoadState()
        }
        filterState.update {
            it.copy(loadState = LoadState.LOADING)
        }
        // For example, with currentPage 3 a non-refresh fetch loads page 4.
        val nextPage = if (isRefresh) DEFAULT_PAGE else state.currentPage + 1
        Log.d("TAG", "getHallListByFilter() called with: nextPage = $nextPage")
        launchRefresh(true)
        try {
            // An unfinished earlier search is cancelled so its results cannot arrive after the new
            // one's.
            loadJob?.apply {
                loadJob?.let {
                    if (!it.isCompleted){
                        it.cancel()
                    }
                }
            }
        } catch (e: Exception){
            e.printStackTrace()
        }

        // The job is kept so that the next fetch can cancel it.
        loadJob = launchTracked(
            block = { searchShops(nextPage, locationTemp, locationJson, isRefresh) },
            onError = SearchEventHandler(this, 8)
        )
    }
    var loadJob: Job? = null

    companion object {
        const val DEFAULT_PAGE = 1
    }
}
