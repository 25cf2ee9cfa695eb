package com.belneno.android.ralberix.viewmodel

internal class FriendListLoader(
    private val viewModel: SimpleListViewModel
) : suspend () -> network.ApiResult<List<com.belneno.android.ralberix.entity.FriendReward>> {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: SimpleListViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke() = load()

    /**
     * Sends the page from nextPage() and the current item count, both as strings.
     */
    suspend fun load() = viewModel.api.getFriendList(
        viewModel.nextPage().toString(),
        viewModel.listState.value.size.toString()
    )
}
