/*
 * Suspend action that searches with the view model's keyword as read at invoke time, not at
 * construction.
 */
package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel

class SearchKeywordCoroutine(private val viewModel: CouponSearchViewModel, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Unit { override suspend fun invoke() {
    viewModel.search(viewModel.keyword)
} }
