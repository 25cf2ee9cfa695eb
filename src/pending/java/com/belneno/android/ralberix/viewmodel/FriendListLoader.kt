package com.belneno.android.ralberix.viewmodel

internal class FriendListLoader(
    private val viewModel: SimpleListViewModel
) {
    /**
     * Sends the page from nextPage() and the current item count, both as strings.
     */
    suspend fun load() = viewModel.api.getFriendList(
        viewModel.nextPage().toString(),
        viewModel.listState.value.size.toString()
    )
}
