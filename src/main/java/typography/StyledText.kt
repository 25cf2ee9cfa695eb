/*
 * Draws a Material 3 Text whose style must be given; the modifier defaults to the empty Modifier.
 */
package typography

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun StyledText(text: String, modifier: Modifier = Modifier, style: TextStyle) =
    Text(text = text, modifier = modifier, style = style)
