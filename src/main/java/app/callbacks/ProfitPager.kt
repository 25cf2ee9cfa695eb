/*
 * Reads currentPage, which is snapshot state, so a snapshotFlow that calls this emits on every
 * page change.
 */
package app.callbacks

import androidx.compose.foundation.pager.PagerState

/**
 * The page read of the invite profit pager's snapshotFlow (CollectPagerPageEffect), which
 * ResultLauncherCallback kind 28 runs: the pager's current page.
 */
internal object ProfitPager {
    fun currentPage(pagerState: PagerState): Int = pagerState.currentPage
}
