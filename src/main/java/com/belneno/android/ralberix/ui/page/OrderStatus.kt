/*
 * Pairs a status description with a color read through getColor.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.ui.graphics.Color

data class OrderStatus (
    val desc : String,
    private val color : Color
) {
    fun getColor() : Color {
        return color
    }
}
