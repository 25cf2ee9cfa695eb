/*
 * onTabClick runs only after pagerState.g(index) returns, and not at all if that call throws.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.pager.g

import androidx.compose.foundation.pager.U_2

/**
 * Tab 点击后先滚动到对应页，再回调 onTabClick。
 */
internal suspend fun TabClickScrollJob(
    pagerState: U_2,
    index: Int,
    onTabClick: (Int) -> Unit
) {
    pagerState.g(index)
    onTabClick(index)
}
