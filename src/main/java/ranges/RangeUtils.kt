/*
 * Clamps an Int into a closed range.
 */
package ranges

/** Int ranges. */
object RangeUtils {
    /**
     * coerceIn(15, 0, 10) is 10; a min above max throws IllegalArgumentException.
     */
    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
