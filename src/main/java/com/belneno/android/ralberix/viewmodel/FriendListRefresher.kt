/*
 * Requests the next friend-list page, passing the page number and the current item count as
 * strings.
 */
package com.belneno.android.ralberix.viewmodel

internal class FriendListRefresher(
    private val viewModel: SimpleListViewModel
) {
    suspend fun refresh() = viewModel.api.getFriendList(
        viewModel.nextPage().toString(),
        viewModel.listState.value.size.toString()
    )
}
