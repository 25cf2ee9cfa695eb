/*
 * Ties a ScrollState to a LazyListState: whenever lazyListState.i() changes, the ScrollState
 * animates to 0.8 times that value, in the caller's coroutineScope rather than the effect's own.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.lazy.i

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyListScrollEffect(
    lazyListState: LazyListState,
    coroutineScope: CoroutineScope,
    scrollState: ScrollState
) {

    LaunchedEffect(lazyListState.i()) {
        val lazyOffset = lazyListState.i()
        //将ScrollState滚动到偏移量的0.8倍
        coroutineScope.launch {
            // toInt truncates toward zero, so 125 becomes 100 and 3 becomes 2.4, then 2.
            val velocity = (lazyOffset * 0.8).toInt()
            scrollState.animateScrollTo(velocity)
        }
    }
}
