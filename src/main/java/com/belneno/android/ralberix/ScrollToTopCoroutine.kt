/*
 * Holds a list state and, when invoked as a suspend function, jumps the list straight to its first
 * item without animation.
 */
package com.belneno.android.ralberix

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class WeChatApproveActivity(lazyListState: LazyListState) {
    private val lazyListState: LazyListState

    init {
        this.lazyListState = lazyListState
    }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        lazyListState.scrollToItem(0)
    }
}
