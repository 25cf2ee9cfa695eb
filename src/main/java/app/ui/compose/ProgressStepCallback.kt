/*
 * Computes two packed calls to scope.O0 for every draw. The first spans the full width and height
 * unpacked from scope.g(). The second has the same width, but its height is value/maxValue of the
 * full height. Both calls pass a color, a 0L argument, a packed size and a packed radius pair, and
 * mode only chooses which pair of color strings is used.
 */
package app.ui.compose
import androidx.compose.ui.graphics.drawscope.O0
import androidx.compose.ui.graphics.drawscope.g

import android.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.w_2

/**
 * value and maxValue set the fill ratio; mode 0 selects the first color pair, and any other mode
 * selects the second.
 */
internal class ProgressStepCallback(
    private val value: Int,
    private val maxValue: Int,
    private val mode: Int,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        when (mode) {
            0 -> {
                // The Long from scope.g() holds two floats: the low 32 bits are read as width and
                // the high 32 bits as height.
                val width = Float.fromBits((scope.g() and 0xFFFFFFFFL).toInt())
                val height = Float.fromBits((scope.g() shr 32).toInt())
                // Half the width is used for both halves of the radius pair; a width of 12 gives
                // 6.
                val radius = width / 2f

                // The size is repacked the same way, with height in the high 32 bits and width in
                // the low 32, and the radius is copied into both halves.
                scope.O0(
                    w_2.c(Color.parseColor("#FFE1CF")),
                    0L,
                    height.toRawBits().toLong() shl 32 or
                        (width.toRawBits().toLong() and 0xFFFFFFFFL),
                    radius.toRawBits().toLong() shl 32 or
                        (radius.toRawBits().toLong() and 0xFFFFFFFFL),
                )

                // This is float division: value 3, maxValue 10 and height 200 give 60. A maxValue
                // of 0 gives Infinity, or NaN when value is also 0, rather than an exception.
                val progressHeight = value.toFloat() / (maxValue * 1f) * height
                // This runs after the full-size call with the same 0L argument and width; only the
                // height is replaced by progressHeight.
                scope.O0(
                    w_2.c(Color.parseColor("#FF5138")),
                    0L,
                    progressHeight.toRawBits().toLong() shl 32 or
                        (width.toRawBits().toLong() and 0xFFFFFFFFL),
                    radius.toRawBits().toLong() shl 32 or
                        (radius.toRawBits().toLong() and 0xFFFFFFFFL),
                )
            }
            else -> {
                // The computation is the same as in mode 0; only the two color strings differ.
                val width = Float.fromBits((scope.g() and 0xFFFFFFFFL).toInt())
                val height = Float.fromBits((scope.g() shr 32).toInt())
                val radius = width / 2f

                scope.O0(
                    w_2.c(Color.parseColor("#FFECEC")),
                    0L,
                    height.toRawBits().toLong() shl 32 or
                        (width.toRawBits().toLong() and 0xFFFFFFFFL),
                    radius.toRawBits().toLong() shl 32 or
                        (radius.toRawBits().toLong() and 0xFFFFFFFFL),
                )

                val progressHeight = value.toFloat() / (maxValue * 1f) * height
                scope.O0(
                    w_2.c(Color.parseColor("#FF4040")),
                    0L,
                    progressHeight.toRawBits().toLong() shl 32 or
                        (width.toRawBits().toLong() and 0xFFFFFFFFL),
                    radius.toRawBits().toLong() shl 32 or
                        (radius.toRawBits().toLong() and 0xFFFFFFFFL),
                )
            }
        }
    }
}
