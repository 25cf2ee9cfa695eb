/*
 * Renders one lazy-list item for an index: a placeholder entry, then for low indices a light grey
 * divider 1.dp high. Its body runs through runComposable with the Composer it is given, and the
 * changed flags are not read.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 列表项：占位条目，索引小于 9 时在其下方加一条分割线。
 */
object DividerItemContent : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        LazyItemScope: LazyItemScope,
        index: Int, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        PlaceholderListItem()
        // Indices 0 through 8 get a divider and 9 onward do not, so in a ten-item list only the
        // last item has nothing beneath it.
        if (index < 9) {
            // Padding comes before background, so the grey fill covers only the width inside the
            // 12.dp horizontal inset.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(horizontal = 12.dp)
                    .background(Color(AndroidColor.parseColor("#F1F1F1"))),
            )
        }
    }
}
