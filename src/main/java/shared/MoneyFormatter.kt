/*
 * Formats a nullable amount through moneyText, as a static method for Java.
 */
package shared

import util.moneyText

/** Money as text with two decimals. */
object MoneyFormatter {
    @JvmStatic
    fun format(amount: Number?): String = moneyText(amount)
}
