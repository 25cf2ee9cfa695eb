/*
 * Adds one scaled digit to a running total: for example, digit '7' (55), zero '0' (48), scale 10
 * and total 3 give (55 - 48) * 10 + 3 = 73.
 */
package app.common

/** Outlined digit arithmetic of the date parsers: (digit - zero) * scale + accumulated. */
object NumberHelper {
    @JvmStatic
    fun scaleAdd(digit: Int, zero: Int, scale: Int, accumulated: Int): Int = (digit - zero) * scale + accumulated
}
