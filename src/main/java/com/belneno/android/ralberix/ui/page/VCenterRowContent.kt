/*
 * Row content that draws ResourceImage given space, then a 7-unit horizontal gap, then a
 * ContentColumn holding LabelContent built from title and 13. The column lambda is wrapped by
 * rememberComposableLambda under a fixed key, so its instance is kept across recompositions.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.runComposable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.belneno.android.ralberix.activity.LabelContent
import widget.ContentColumn
import widget.HorizontalSpace
import widget.ResourceImage

class VCenterRowContent(val space: Int, val title: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, i: Int) = runComposable(composer) {
        ResourceImage(space)
        HorizontalSpace(7)
        ContentColumn(content = rememberComposableLambda(838330110, true, LabelContent(title, 13)) as @Composable ColumnScope.() -> Unit)
    }
}
