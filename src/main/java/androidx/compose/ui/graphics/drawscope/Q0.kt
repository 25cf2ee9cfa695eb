/*
 * Draws rounded rectangles and reads the canvas size, with every offset, size, radius and colour
 * arriving packed as a long. Q0 draws with a brush: each mask bit that is set replaces the passed
 * argument with drawRoundRect's default. O0 draws a solid colour with all arguments taken as
 * given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

/** DrawScope.getSize(), as its packed long (the renamed `g()`). */
fun DrawScope.g(): Long = size.packedValue

/**
 * DrawScope.drawRoundRect$default(scope, brush, topLeft, size, cornerRadius, ..., mask) (the
 * static `DrawScope.Q0` of the compiled calls): offsets and sizes packed as longs; the one
 * remaining object slot is the style; mask bits (0 brush, 1 topLeft, 2 size, 3 cornerRadius,
 * 4 alpha, 5 style, 6 colorFilter, 7 blendMode) keep the defaults.
 */
fun Q0(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
    // Bit 1 set draws from the canvas origin and ignores the passed topLeft.
    val realTopLeft = if (mask and 0x2 != 0) Offset.Zero else Offset(topLeft)
    // Bit 2 set fills the rest of the canvas from topLeft. For example, a 100x80 canvas with
    // topLeft (10, 20) gives a 90x60 rectangle.
    val realSize = if (mask and 0x4 != 0) {
        val full = scope.size
        Size(full.width - realTopLeft.x, full.height - realTopLeft.y)
    } else {
        Size(size)
    }
    // Bit 3 gives square corners, and bit 5 or a null style gives a filled shape. Alpha, colour
    // filter and blend mode always stay at drawRoundRect's defaults, whatever bits 4, 6 and 7
    // hold.
    scope.drawRoundRect(
        brush = brush,
        topLeft = realTopLeft,
        size = realSize,
        cornerRadius = if (mask and 0x8 != 0) CornerRadius.Zero else CornerRadius(cornerRadius),
        style = if (mask and 0x20 != 0 || style == null) Fill else style
    )
}

/**
 * DrawScope.drawRoundRect(color, topLeft, size, cornerRadius) with the other arguments at their
 * defaults (the renamed `O0`); colour, offset, size and radius packed as longs.
 */
fun DrawScope.O0(color: Long, topLeft: Long, size: Long, cornerRadius: Long) =
    drawRoundRect(
        color = androidx.compose.ui.graphics.Color(color.toULong()),
        topLeft = Offset(topLeft),
        size = Size(size),
        cornerRadius = CornerRadius(cornerRadius)
    )
