package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel

/**
 * Runs a search with the keyword the view model currently holds.
 */
suspend fun SearchKeywordCoroutine(viewModel: CouponSearchViewModel) {
    viewModel.search(viewModel.keyword.value)
}
