/*
 * Wraps a text callback: with digitsOnly set, text containing any non-digit is dropped, while
 * empty text passes; otherwise all text passes.
 */
package com.belneno.android.ralberix.activity

class DigitOnlyTextFilter(
    private val digitsOnly: Boolean,
    private val onValid: (String) -> Unit,
) : (String) -> Unit {

    override operator fun invoke(newText: String) {
        val isDigit = newText.all { it.isDigit() }
        if (digitsOnly) {
            if (isDigit) onValid(newText)
        } else {
            onValid(newText)
        }
    }
}
