/*
 * Copies each value that pagerState.j() produces into selectedInviteType: snapshotFlow re-reads it
 * whenever the snapshot state it reads changes, and collect suspends until the calling coroutine
 * is cancelled.
 */
package com.belneno.android.ralberix.ui.profit
import androidx.compose.foundation.pager.j

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

private fun currentPage(pagerState: PagerState): Int {
    return pagerState.j()
}

internal suspend fun CollectPagerPageEffect(
    pagerState: PagerState,
    selectedInviteType: MutableIntState
) {
    // snapshotFlow only emits values that differ from the previous one, so a recomposition that
    // leaves the value the same writes nothing.
    snapshotFlow {
        currentPage(pagerState)
    }.collect { page ->
        // 这里处理页面滑动后的逻辑 page 是新的页面索引
        selectedInviteType.intValue = page
    }
}
