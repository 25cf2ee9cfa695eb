/*
 * Money formatting for Kotlin and Java callers, each form passing its amount to moneyText.
 */
package format

import util.moneyText

/** Money as text with two decimals. */
object MoneyFormatter {
    @JvmStatic
    fun format(amount: Number?): String = moneyText(amount)
}

fun formatMoney(amount: Number?): String = moneyText(amount)

/**
 * Text that does not parse as a number reaches moneyText as null.
 */
@JvmName("formatMoneyText")
fun formatMoney(amount: String?): String = moneyText(amount?.toDoubleOrNull())

fun Number.toMoneyText(): String = moneyText(this)
