/*
 * Formats amounts given as numbers or numeric text through moneyText.
 */
package money

import util.moneyText

/** Money as text with two decimals. */
object MoneyFormatter {
    @JvmStatic
    fun formatMoney(amount: Number?): String = moneyText(amount)

    /**
     * Text that isn't a number, such as "12a", reaches moneyText as null, like a null amount.
     */
    @JvmStatic
    fun formatMoney(amount: String?): String = moneyText(amount?.toDoubleOrNull())
}
