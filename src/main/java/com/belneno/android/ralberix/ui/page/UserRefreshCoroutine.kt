/*
 * Suspends while the view model loads more items for a fixed user id.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel

class UserRefreshCoroutine(
    private val viewModel: LoadMoreViewModel,
    private val userId: String,
) {

    suspend fun refresh() {
        viewModel.loadMore(userId)
    }
}
