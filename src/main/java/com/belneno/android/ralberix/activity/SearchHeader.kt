/*
 * Supplies one fixed lazy-list item: a gap, the grey no-result line padded 36 dp on each side,
 * then a smaller gap.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widget.ScreenTitle
import widget.SpacerSize

/**
 * The header item of the search page's no-result list (ContentLambda kind 3 puts it first): the
 * "no result" line above the history and the recommendations, as SearchActivity.HeaderSection
 * draws it.
 */
object SearchHeader {
    @JvmField
    val content: Function3<LazyItemScope, Composer, Int, Unit> = { _: LazyItemScope, composer: Composer, _: Int ->
        runComposable(composer) {
            // The 30-unit gap keeps the message clear of the search bar above the list.
            SpacerSize(30)
            ScreenTitle(modifier = Modifier.padding(horizontal = 36.dp)) {
                Text(text = "没有找到相关结果", color = Color(0xFF999999), fontSize = 14.sp)
            }
            // The 16-unit gap separates the message from the history items that follow it in the
            // same list.
            SpacerSize(16)
        }
    }
}
