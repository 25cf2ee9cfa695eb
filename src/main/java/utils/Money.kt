/*
 * Formats a number or a numeric string as two-decimal text with a dot; any other value, or
 * unparsable text, gives "0.00".
 */
package utils

import java.util.Locale

/** Money as text with two decimals. */
fun formatMoney(amount: Any?): String {
    val value = when (amount) {
        is Number -> amount.toDouble()
        is String -> amount.trim().toDoubleOrNull() ?: 0.0
        else -> 0.0
    }
    return String.format(Locale.ROOT, "%.2f", value)
}
