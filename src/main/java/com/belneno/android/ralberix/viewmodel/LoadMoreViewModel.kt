/*
 * Pages through a per-user invite-friends list. A read-only view of its InviteRewardStats flow,
 * plus a friend count derived from it and collected eagerly from creation, is exposed to the UI.
 * loadMore resets the list when the user id changes and returns early while isBusy() holds.
 * Otherwise it marks the inherited stateFlow LOADING and starts an InviteFriendsPageLoader for
 * nextPage() through launchTracked, and a failure sets ERROR.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.viewmodel.BaseListViewModel.DefaultListViewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import state.LoadState

class LoadMoreViewModel : DefaultListViewModel() {


    // -------------------------------------------------------------------------
    // 公开状态输出
    // -------------------------------------------------------------------------

    /** 状态流，[uiState] 为其只读视图 */
    val state = MutableStateFlow(InviteRewardStats())
    val uiState: StateFlow<InviteRewardStats> = state.asStateFlow()

    var currentUserId = ""

    /** The friend count of the last loaded page (the invite page's list title). */
    val countFlow: StateFlow<Int> = state.map { it.friendCount }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /** Reloads the list of [userId] from the first page. */
    fun refresh(userId: String) {
        // Resetting here makes the load start over even for the same user id, where loadMore's own
        // user check would not reset.
        resetState()
        loadMore(userId)
    }

    /**
     * 按 [userId] 加载下一页数据，切换用户时先重置列表状态
     */
    fun loadMore(userId: String) {

        if (currentUserId != userId) {

            resetState()
        }
        // The id is stored after the comparison, so the reset above fires only on the first call
        // for a new id.
        currentUserId = userId

        val currentState = stateFlow.value

        Log.i(logTag, "loadMore: currentState.loadState = ${currentState.loadState}, currentState.hasMore = ${currentState.hasMore}")

        // Returning here happens before LOADING is set and before nextPage() is called.
        if (isBusy()) return

        stateFlow.update {
            it.copy(
                loadState = LoadState.LOADING
            )
        }

        val page = nextPage()

        launchTracked(
            task = InviteFriendsPageLoader(this, userId, page),
            onFailure = ::handleLoadFailureMain,
        )
    }

    /** A failed page: the list shows its error state. */
    fun handleLoadFailureMain(e: Throwable) {
        e.printStackTrace()
        // copy changes only loadState; the other fields keep their values from earlier pages.
        stateFlow.update { it.copy(loadState = LoadState.ERROR) }
    }

    companion object {
        const val initialPage = 0
    }
}
