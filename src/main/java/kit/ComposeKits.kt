/*
 * Groups small composables under kit-style names. ComposeTextKit.Text draws WidgetCore's title bar
 * rather than plain text. ComposeButtonKit holds a horizontally centred Column, a resource image
 * and a vertical spacer. Each call forwards straight to a layout or WidgetCore function and keeps
 * no state of its own.
 */
package kit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import widget.WidgetCore

object ComposeTextKit {
    /** The screen title bar (title, modifier, style, showBack, background brush). */
    @Composable
    fun Text(title: String, modifier: Modifier = Modifier, style: Int = 0, showBack: Boolean = true, background: Brush? = null) =
        WidgetCore.TitleBar(title, modifier, showBack, background)
}

object ComposeButtonKit {
    @Composable
    fun Column(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
        androidx.compose.foundation.layout.Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, content = content)

    @Composable
    fun ResourceImage(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
        WidgetCore.ResImage(resId, modifier, contentScale)

    /**
     * Only a height is applied, so inside a Row this spacer adds no width.
     */
    @Composable
    fun Spacer(height: Dp, modifier: Modifier = Modifier) =
        androidx.compose.foundation.layout.Spacer(modifier.height(height))
}
