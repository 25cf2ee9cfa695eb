/*
 * Handles several search-screen events through one callback type, where kind selects both the
 * event and the type input is cast to. Kinds 0 and 4 take a String, store it in queryText, save it
 * to history and update the query; kind 6 only stores the text, and kind 7 saves and updates
 * without storing it. Kinds 1, 2, 3 and 5 take a Boolean, set one flag, then refresh and fetch.
 * Any other kind treats input as the Exception of a failed load. An input of the wrong type throws
 * ClassCastException at the cast.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.copy
import com.belneno.android.ralberix.viewmodel.uiState
import com.belneno.android.ralberix.viewmodel.refreshResults
import com.belneno.android.ralberix.viewmodel.searchEnabled
import com.belneno.android.ralberix.viewmodel.loadingOnly
import com.belneno.android.ralberix.viewmodel.suggestionVisible
import com.belneno.android.ralberix.viewmodel.historyVisible

import com.belneno.android.ralberix.viewmodel.SearchViewModel
import kotlinx.coroutines.flow.update
import state.LoadState

class SearchEventHandler(val viewModel: SearchViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val text = input as String
                viewModel.queryText.value = text
                viewModel.saveSearchHistory(text)
                viewModel.updateQuery(text)
            }
            1 -> {
                val visible = input as Boolean
                viewModel.historyVisible = visible
                viewModel.refreshResults()
                // The flag is set first, and refreshResults and fetch then run on every call, even
                // when the new value equals the old one.
                viewModel.fetch(true, ActivityActionFunction(13))
            }
            2 -> {
                val visible = input as Boolean
                viewModel.suggestionVisible = visible
                viewModel.refreshResults()
                viewModel.fetch(true, ActivityActionFunction(13))
            }
            3 -> {
                val visible = input as Boolean
                viewModel.loadingOnly = visible
                viewModel.refreshResults()
                viewModel.fetch(true, ActivityActionFunction(13))
            }
            4 -> {
                val text = input as String
                viewModel.queryText.value = text
                viewModel.saveSearchHistory(text)
                viewModel.updateQuery(text)
            }
            5 -> {
                val enabled = input as Boolean
                viewModel.searchEnabled = enabled
                viewModel.refreshResults()
                viewModel.fetch(true, ActivityActionFunction(13))
            }
            6 -> {
                viewModel.queryText.value = input as String
            }
            7 -> {
                val query = input as String
                viewModel.saveSearchHistory(query)
                viewModel.updateQuery(query)
                // println writes to standard output, not to the screen.
                println("----to search $query")
            }
            else -> {
                // The cast only checks the type; the exception itself is not used.
                input as Exception
                val vm = viewModel
                vm.loadJob = null
                // loadJob is cleared first. StateFlow.update then applies the change atomically,
                // retrying if another writer changed the value in between, and the copy carries
                // loadState ERROR and isRefreshing false.
                vm.uiState.update { it.copy(loadState = LoadState.ERROR, isRefreshing = false) }
            }
        }
    }
}
