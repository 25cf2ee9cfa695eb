/*
 * Draw lambda that calls u1 on the scope, then hands Q0 a brush made from the colors start, end,
 * start and two packed points, together with the scope's packed size and a corner value. The
 * points follow transition.g.value, so each redraw at a new value shifts the band.
 */
package com.belneno.android.ralberix.common
import androidx.compose.ui.graphics.drawscope.u1
import androidx.compose.ui.unit.P0
import androidx.compose.ui.graphics.drawscope.g
import androidx.compose.animation.core.g

import androidx.compose.animation.core.z_2
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.s_2

// Draws the content, then a gradient band sliding across it as a rounded rectangle.
class PulseDrawLambda(
    private val startColor: Long,
    private val endColor: Long,
    private val cornerRadius: Float,
    private val transition: z_2,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.u1()
        // The high 32 bits of the Long from g() are reinterpreted as a Float to get w.
        val w = Float.fromBits((drawScope.g() shr 32).toInt())
        val shimmerWidth = w * 0.2f
        val totalTravel = w + shimmerWidth
        // Example: w = 100 gives shimmerWidth 20 and totalTravel 120; a value of 0 puts offsetX at
        // -20, wholly left of 0, and 1 puts it at 100, the right edge.
        val offsetX = totalTravel * (transition.g.value as Number).toFloat() - shimmerWidth
        val colors = kotlin.collections.p_2.v(
            arrayOf(
                s_2(startColor),
                s_2(endColor),
                s_2(startColor)
            )
        )
        // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
        val start = (0f.toRawBits().toLong() and 0xffffffffL) or (offsetX.toRawBits().toLong() shl 32)
        // start is (offsetX, 0) and end is (offsetX + shimmerWidth, 0), so they differ only in x,
        // by one shimmerWidth.
        val end = ((offsetX + shimmerWidth).toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
        val brush = androidx.compose.ui.graphics.A_2(colors, null, start, end)
        val size = drawScope.g()
        // The Float from P0 fills both halves of the Long passed to Q0, giving equal x and y
        // values.
        val radiusPx = drawScope.P0(cornerRadius)
        androidx.compose.ui.graphics.drawscope.Q0(
            drawScope,
            brush,
            0L,
            size,
            (radiusPx.toRawBits().toLong() shl 32) or (radiusPx.toRawBits().toLong() and 0xffffffffL),
            null,
            242
        )
    }
}
