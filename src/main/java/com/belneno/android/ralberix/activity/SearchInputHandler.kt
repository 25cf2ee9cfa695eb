/*
 * Dispatches a search-screen callback by kind. Kinds 0, 1 and 3 submit the String argument as a
 * new search, and kind 2 only stores it as the keyword. Any other kind treats the argument as an
 * Exception. An argument of the wrong type throws ClassCastException.
 */
package com.belneno.android.ralberix.activity
import state.LoadState

import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel
import kotlinx.coroutines.flow.update
import com.belneno.android.ralberix.viewmodel.PullUpListState

class SearchInputHandler(val viewModel: CouponSearchViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The order matters: history is saved and the state is reset before the new
                // keyword is set and the search starts, so the search begins from a reset state.
                val keyword = arg as String
                viewModel.saveSearchHistory(keyword)
                viewModel.resetState()
                viewModel.keyword = keyword
                viewModel.search(keyword)
            }
            1 -> {
                val keyword = arg as String
                viewModel.saveSearchHistory(keyword)
                viewModel.resetState()
                viewModel.keyword = keyword
                viewModel.search(keyword)
            }
            2 -> viewModel.keyword = arg as String
            3 -> {
                val keyword = arg as String
                viewModel.saveSearchHistory(keyword)
                viewModel.resetState()
                viewModel.keyword = keyword
                viewModel.search(keyword)
            }
            else -> handleError(arg as Exception)
        }
    }
    /**
     * Prints the stack trace and sets stateFlow to ERROR with isRefresh cleared; copy keeps every
     * other field unchanged.
     */
    private fun handleError(exception: Exception) {
        exception.printStackTrace()
        viewModel.stateFlow.update {
            it.copy(
                loadState = LoadState.ERROR,
                isRefresh = false
            )
        }
    }
}
