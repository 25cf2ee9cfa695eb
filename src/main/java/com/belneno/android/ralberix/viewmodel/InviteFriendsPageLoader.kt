/*
 * Loads one page of invited friends for userId and writes the answer into two flows of the
 * LoadMoreViewModel: the summary totals go into state and the paged list into stateFlow. The
 * request takes its page from viewModel.nextPage() and the state's size. The constructor's
 * nextPage decides whether the list is replaced or appended and is stored as currentPage.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.api.ServiceAPI
import kotlinx.coroutines.flow.update
import state.LoadState

class InviteFriendsPageLoader(private val viewModel: LoadMoreViewModel, private val userId: String, private val nextPage: Int) {
    suspend fun load() {
        val result = (viewModel.api as ServiceAPI).pageFriendOrder(
        "",
        viewModel.nextPage().toString(), viewModel.stateFlow.value.size.toString(), userId
        )
        Log.d(viewModel.logTag, "load() called result = ${result}")
        if (result.isSuccess()) {
            viewModel.state.update { it.copy(
                totalValidFriends = result.data?.totalValidFriends ?: 0,
                totalInviteFriends = result.data?.totalInviteFriends ?: 0,
                totalReward = result.data?.totalReward ?: 0.0,
                maxReward = result.data?.maxReward ?: 0.0,
                friendCount = result.data?.friendCount ?: 0,
                userInviteRelationVOS = result.data?.userInviteRelationVOS,
            ) }
            viewModel.stateFlow.update { current ->
                val newItems = result.data?.userInviteRelationVOS ?: emptyList()
                // An empty page ends paging. After [a, b], an answer of [c] on page 2 gives [a, b,
                // c] and IDLE; a later empty answer gives NO_MORE.
                val hasMore = newItems.isNotEmpty()
                current.copy(
                    items = if (nextPage == 1) newItems else current.items + newItems,
                    loadState = if (hasMore) LoadState.IDLE else LoadState.NO_MORE,
                    hasMore = hasMore,
                    currentPage = nextPage,
                )
            }
        } else {
            // A failed answer keeps the items but sets ERROR and currentPage 0.
            viewModel.stateFlow.update { it.copy(loadState = LoadState.ERROR, currentPage = 0) }
        }
    }
}
