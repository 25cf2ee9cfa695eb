/*
 * Forwards to constrainValue, which clamps the value into [min, max]; for example, (1.5, 0, 1)
 * gives 1.
 */
package androidx.media3.common.util

/** Shrunk media3 Util: [h] is constrainValue(value, min, max) for floats. */
object t_2 {
    @JvmStatic
    fun h(value: Float, min: Float, max: Float): Float = Util.constrainValue(value, min, max)
}
