/*
 * Produces a P.i_2 whose packed Long holds an x from startValue and endValue and a y from yValue,
 * each passed through B4.a_2.t.
 */
package com.belneno.android.ralberix.activity
import P.invoke

import androidx.compose.ui.unit.Density

/**
 * 泛型签名：`Density -> P.i_2`
 */
internal class OffsetLambda(
    private val startValue: Float,
    private val endValue: Float,
    private val yValue: Float,
    private val kind: Int,
) : Function1<Density, P.i_2> {
    override fun invoke(density: Density): P.i_2 {
        return when (kind) {
            0 -> {
                // Masking y to its low 32 bits stops a negative y from sign-extending into the x
                // half: y = -1 becomes 0x00000000FFFFFFFF rather than all ones.
                val x = B4.a_2.t(startValue) - B4.a_2.t(endValue)
                // x 占高 32 位，y 占低 32 位
                P.i_2((x.toLong() shl 32) or (B4.a_2.t(yValue).toLong() and 0xffffffffL))
            }

            else -> {
                val x = B4.a_2.t(startValue) - B4.a_2.t(endValue)
                P.i_2((x.toLong() shl 32) or (B4.a_2.t(yValue).toLong() and 0xffffffffL))
            }
        }
    }
}
