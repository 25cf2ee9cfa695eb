/*
 * Builds KeyboardOptions from an integer keyboard-type code. Every other option keeps its default.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.KeyboardType

/**
 * Renamed KeyboardOptions default constructor, reduced to (keyboardType, mask): every other
 * option keeps its default.
 */
fun N0_2(keyboardType: Int, mask: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = when (keyboardType) {
        // Codes 1 to 9 pick a type; for example, 3 gives Number and 7 gives Password. 0 and any
        // code outside that range give Unspecified.
        1 -> KeyboardType.Text
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    }
)
