/*
 * A single lambda class that serves three roles chosen by kind. Kind 0 draws a gradient bar scaled
 * by size, kind 1 builds a TextView whose text size is size in sp, and any other kind passes -size
 * to two calls on a graphics layer. The argument is cast to the type the chosen kind needs, so a
 * mismatch throws ClassCastException.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.h
import androidx.compose.ui.graphics.drawscope.g

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.util.GradientBrushes

class SwitchableDrawLambda(val size: Float, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> drawProgressBar(arg as DrawScope)
        1 -> createTextView(arg as Context)
        else -> applyLayerOffset(arg as GraphicsLayerScope)
    }
    // Draws a rounded gradient bar filling `size` of the canvas width
    private fun drawProgressBar(drawScope: DrawScope) {
        // The packed size holds the width as raw float bits in its high 32 bits and the height in
        // its low 32 bits.
        val canvasWidth = Float.fromBits((drawScope.g() shr 32).toInt())
        val canvasHeight = Float.fromBits((drawScope.g() and 0xffffffffL).toInt())
        val brush = GradientBrushes.linearGradient(
            listOf(
                androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF3634"))),
                androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF746E")))
            )
        )
        // The width is scaled by size and the height is kept. For example, a 200 by 10 canvas with
        // size 0.4 gives an 80 by 10 bar.
        val barSize = (canvasWidth * this.size).toRawBits().toLong() shl 32 or (canvasHeight.toRawBits().toLong() and 0xffffffffL)
        val radius = canvasHeight / 2.0f
        // The radius is half the height and is packed into both halves, so the x and y radii are
        // equal. For example, a height of 10 gives a radius of 5 on each axis, and the bar ends
        // are fully round.
        val cornerRadius = (radius.toRawBits().toLong() and 0xffffffffL) or (radius.toRawBits().toLong() shl 32)
        androidx.compose.ui.graphics.drawscope.Q0(drawScope, brush, 0L, barSize, cornerRadius, null, 240)
    }
    private fun createTextView(context: Context): TextView = TextView(context).apply {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so size is read as scaled pixels.
        setTextSize(2, this@SwitchableDrawLambda.size)
    }
    private fun applyLayerOffset(graphicsLayerScope: GraphicsLayerScope) {
        // The negated value goes to both calls, so a size of 8 passes -8.
        val offset = -(this.size)
        graphicsLayerScope.h(offset)
        graphicsLayerScope.d(offset)
    }
}
