/*
 * Stacks an icon image, a gap of the given spacing and a line of small text inside a column. As
 * with the other classes here, the scope, composer and flags are forwarded to a composable lambda.
 */
package com.belneno.android.ralberix.common
import app.util.compiledForm

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import cards.ScaledResourceImage
import cards.SpacerHeight

/**
 * The modifier applies only to the icon, and textColor applies only to the text.
 */
class IconLabelColumn(
    private val spacing: Float,
    private val iconResId: Int,
    private val textColor: Color,
    private val modifier: Modifier,
    private val text: String
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer?, index: Int) {
        val content: @Composable ColumnScope.() -> Unit = {
            ScaledResourceImage(iconResId, modifier)
            SpacerHeight(spacing)
            Text(text, color = textColor, fontSize = 12.sp, lineHeight = 12.sp)
        }
        // A composable lambda runs as a Function3 of scope, composer and change flags
        @Suppress("UNCHECKED_CAST")
        (content.compiledForm<Function3<ColumnScope, Composer?, Int, Unit>>())(columnScope, composer, index)
    }
}
