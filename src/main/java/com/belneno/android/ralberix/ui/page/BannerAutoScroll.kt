/*
 * Waits one interval, then animates the pager one page forward, wrapping back to the first page.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.pager.PagerState
import com.belneno.android.ralberix.entity.Banner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun BannerAutoScroll(
    scrollIntervalMs: Long,
    pagerState: PagerState,
    items: List<Banner>,
    animationScope: CoroutineScope
) {
    delay(scrollIntervalMs)
    // With 3 items, page 2 gives (2 + 1) % 3 = 0, so items must be non-empty.
    val nextPage = (pagerState.currentPage + 1) % items.size
    animationScope.launch {
        pagerState.animateScrollToPage(nextPage)
    }
}
