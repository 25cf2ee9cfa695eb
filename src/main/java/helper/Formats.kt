/*
 * Pads each field to two digits; for example, 3725 gives 01:02:05. Hours can run past two digits.
 */
package helper

import java.util.Locale

/** A countdown in seconds as "HH:mm:ss" (negative counts as 0). */
fun formatSeconds(seconds: Int): String {
    val s = seconds.coerceAtLeast(0)
    return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
}
