/*
 * Animates a pager one page forward from its current page.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.pager.PagerState

suspend fun nextPage(pagerState: PagerState) {
    val target = pagerState.currentPage + 1
    pagerState.animateScrollToPage(target)
}
