/*
 * Animates a pager forward by one page when run as a suspend block in a coroutine scope.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class PagerScrollCoroutine(private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // currentPage is read when the block runs, so each launch moves one page past wherever the
        // pager is at that moment.
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
