/*
 * A Row whose children are centred vertically; the arrangement stays at the Row default, Start.
 */
package layout

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Has the same name as layouts.VCenterRow but takes no arrangement parameter.
 */
@Composable
fun VCenterRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)
