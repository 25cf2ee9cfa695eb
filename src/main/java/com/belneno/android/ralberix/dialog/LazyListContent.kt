/*
 * Builds the body of a lazy list. Invoking it with a LazyListScope adds itemCount items, all drawn
 * by one shared LazyListItemContent.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListLayoutInfo

class LazyListContent(val itemCount: Int, val startIndex: Int, val columns: Int, val viewportHeight: Float, val listState: androidx.compose.foundation.lazy.L_2, val itemClickHandler: (Int, String) -> Unit, val items: List<String>, val itemSpacing: Float, val layoutInfoState: State<LazyListLayoutInfo>, val headerContent: @Composable (String) -> Unit) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        // The renderer is created once per build. itemSpacing is passed on as its bottomPadding,
        // and itemClickHandler as its onItemVisible.
        val itemContent = LazyListItemContent(startIndex, columns, viewportHeight, listState, itemClickHandler, items, itemSpacing, layoutInfoState, headerContent)
        scope.items(itemCount) { index -> itemContent(this, index) }
    }
}
