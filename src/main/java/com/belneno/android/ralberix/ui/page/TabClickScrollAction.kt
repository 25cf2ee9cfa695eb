package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.pager.g

import androidx.compose.foundation.pager.U_2

internal class TabClickScrollAction(
    private val pagerState: U_2,
    private val index: Int,
    private val onTabClick: (Int) -> Unit,
) {
    /**
     * Scrolls the pager before notifying, so the callback sees the pager already moving to the
     * tapped index.
     */
    suspend operator fun invoke() {
        pagerState.g(index)
        onTabClick(index)
    }
}
