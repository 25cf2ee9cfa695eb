/*
 * Holds only patterns and tables. PATTERN_15 accepts exactly 15 digits, PATTERN_18 exactly 17
 * digits plus a digit or X or x, and the arrays give one weight per leading digit and one check
 * character per remainder.
 */
package com.belneno.android.ralberix.utils

import java.util.regex.Pattern

/**
 * Constants of the resident id-card check that DispatchAction runs inline: the 15- and 18-character
 * forms, and the weights and check characters of the 18-character checksum (GB 11643).
 */
object IdCardUtils {
    @JvmField
    val PATTERN_15: Pattern = Pattern.compile("^\\d{15}$")

    @JvmField
    val PATTERN_18: Pattern = Pattern.compile("^\\d{17}[0-9Xx]$")

    /**
     * 17 weights, one for each of the first 17 digits; under GB 11643 their weighted sum mod 11 is
     * the index into CHECK_CODES.
     */
    @JvmField
    val WEIGHTS: IntArray = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

    /**
     * 11 entries cover every remainder 0 to 10; PATTERN_18 lets a lower-case x through, while this
     * table holds only 'X'.
     */
    @JvmField
    val CHECK_CODES: CharArray = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')
}
