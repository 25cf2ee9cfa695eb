/*
 * Two small layout helpers: a column stretched to full width, and an image drawn from a resource.
 */
package app.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A full-width section holding its content in a column. */
@Composable
fun SectionCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // fillMaxWidth is chained after the caller's modifier, so modifiers passed in by the caller
    // come first in the chain.
    Column(modifier.fillMaxWidth(), content = content)
}

/** A drawable or mipmap resource at its own size. */
@Composable
fun ResourceImage(id: Int, modifier: Modifier = Modifier) {
    // contentDescription is null, so accessibility services treat the image as decorative.
    Image(painter = painterResource(id), contentDescription = null, modifier = modifier)
}
