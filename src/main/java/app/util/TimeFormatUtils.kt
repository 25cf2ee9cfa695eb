/*
 * Checks 24-hour time strings against one precompiled pattern.
 */
package app.util

/** Time-of-day text checks. */
object TimeFormatUtils {
    /**
     * One-digit hours pass, so "7:05" is valid and "24:00" is not.
     */
    private val TIME = Regex("^([01]?\\d|2[0-3]):[0-5]\\d$")

    /** True for a time of day written "HH:mm" (00:00 to 23:59). */
    @JvmStatic
    fun isValidTime(text: String?): Boolean = text != null && TIME.matches(text.trim())
}
