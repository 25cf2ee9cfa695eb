/*
 * Draws a row of page indicator dots for a pager. Each invocation with a RowScope, Composer and
 * flags runs the stored content lambda in that scope. The lambda emits one box per entry in items
 * and reads pagerState.currentPage, so the dots follow the page the pager reports.
 */
package com.belneno.android.ralberix.activity
import app.util.compiledForm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import shapes.CornerHelper

class PagerIndicatorRow(
    private val items: List<Any?>,
    private val pagerState: PagerState,
    // Item type of [items]; both kinds draw the same dots.
    private val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    // One dot per item; the current page's dot is larger and fully opaque.
    private val content: @Composable RowScope.() -> Unit = {
        items.forEachIndexed { index, _ ->
            val modifier = Modifier.padding(horizontal = 5.dp)
            // The dot whose index equals currentPage is 10dp and opaque white, and the others are
            // 6dp at 60% alpha, each with 5dp of horizontal padding. Three items on page 1 give
            // small, large, small.
            Box(
                modifier
                    .size(if (pagerState.currentPage == index) 10.dp else 6.dp)
                    .background(
                        if (pagerState.currentPage == index) Color.White
                        else Color.White.copy(alpha = 0.6f), CornerHelper.roundShape
                    )
            )
        }
    }

    /**
     * Runs content with the given scope so the dots are laid out in the caller's row.
     */
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        @Suppress("UNCHECKED_CAST")
        (content.compiledForm<Function3<RowScope, Composer, Int, Unit>>()).invoke(scope, composer, flags)
    }
}
