/*
 * Draws one labelled progress mark: an icon with a circular border and a coloured label beneath
 * it, centred in a column. color arrives as a Long and is reinterpreted as the unsigned packed
 * value that Color takes. The whole column is clickable only when onClick is given.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.runComposable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One mark of the partner application's progress row (ComposeLambdaAdapter type 1: "0人", half the
 * target, "成功"), as that compiled lambda calls it: the mark's icon in [iconModifier] with a
 * [borderWidth] ring of [color] (a packed Color), the label under it in the same colour.
 */
@Suppress("UNUSED_PARAMETER")
internal fun iconText(
    modifier: Modifier,
    iconModifier: Modifier,
    iconRes: Int,
    text: String,
    color: Long,
    borderWidth: Float,
    onClick: Function0<Unit>?,
    composer: Composer,
    changed: Int,
    default: Int,
) = runComposable(composer) {
    // toULong keeps the bits unchanged, so the Long passed in must already be a packed Compose
    // Color value.
    val markColor = Color(color.toULong())
    // With a null onClick the click is disabled, and taps do nothing.
    Column(
        modifier.clickable(enabled = onClick != null) { onClick?.invoke() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // borderWidth is read as dp, and the circular ring uses the same colour as the label.
        Image(
            painterResource(iconRes),
            contentDescription = null,
            modifier = iconModifier.border(borderWidth.dp, markColor, CircleShape),
        )
        // The label sits 4 dp below the icon, in 12 sp text.
        Text(text, modifier = Modifier.padding(top = 4.dp), color = markColor, fontSize = 12.sp)
    }
}
