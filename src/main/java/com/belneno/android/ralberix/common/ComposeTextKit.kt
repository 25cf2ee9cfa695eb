/*
 * Draws a drawable icon and a line of text side by side, with the text in the colour and size the
 * caller gives.
 */
package com.belneno.android.ralberix.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** Text helpers of the app's common widgets. */
object ComposeTextKit {
    /** A line of [text] in [textColor] and [textSize], led by the drawable [drawableId]. */
    @Composable
    fun text(text: String, textColor: Color, textSize: TextUnit, drawableId: Int) {
        // The row centres both children vertically, so an icon taller than the text has the text
        // level with its middle.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null description marks the icon as decorative, so accessibility services read only
            // the text.
            Image(painterResource(drawableId), contentDescription = null)
            Spacer(Modifier.width(4.dp))
            Text(text, color = textColor, fontSize = textSize)
        }
    }
}
