/*
 * Draws a back control inside a row: a translucent rounded backdrop sized to its container, with a
 * tappable icon row on top that finishes the hosting activity.
 */
package com.belneno.android.ralberix.activity
import app.ui.cards.VCenterRow

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.BackTitleContent(context: Context) {
    // The backdrop is declared first and uses matchParentSize, so it draws beneath the icon row
    // and takes the size the row gives the Box without enlarging it.
    Box {
        // Translucent backdrop behind the back button, rounded on its left side
        Box(
            modifier = Modifier
                .alpha(0.3f)
                .matchParentSize()
                .background(
                    Color.Unspecified,
                    RoundedCornerShape(topStart = 9.72.dp, bottomStart = 9.72.dp)
                )
        )

        val backClick: () -> Unit = {
            (context as? android.app.Activity)?.finish()
        }
        VCenterRow(
            modifier = Modifier
                .tapWithoutRipple(backClick)
        ) {
            ResourceIcon()
        }
    }
}
