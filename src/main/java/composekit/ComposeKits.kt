/*
 * Two small composable kits: a title bar shortcut and a column centred horizontally.
 */
package composekit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import widget.WidgetCore

object ComposeTextKit {
    /**
     * Only the title and background colour reach WidgetCore.TitleBar.
     */
    @Composable
    fun showTitledCard(title: String, color: Color = Color.White) =
        WidgetCore.TitleBar(title, backgroundColor = color)
}

object ComposeButtonKit {
    /**
     * The fully qualified call is needed; an unqualified Column inside this object would resolve
     * to this function and recurse.
     */
    @Composable
    fun Column(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
        androidx.compose.foundation.layout.Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, content = content)
}
