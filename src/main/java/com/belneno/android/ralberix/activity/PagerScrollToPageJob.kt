/*
 * Hands the selected page index to pagerState.t from a coroutine; the job ends when that call
 * returns.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.pager.t

import androidx.compose.foundation.pager.U_2

/**
 * 将 PagerState 滚动到选中页。
 */
internal suspend fun PagerScrollToPageJob(
    pagerState: U_2,
    selectedIndex: Int
) {
    pagerState.t(selectedIndex)
}
