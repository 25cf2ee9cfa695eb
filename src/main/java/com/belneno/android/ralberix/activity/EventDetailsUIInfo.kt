/*
 * Pairs a piece of display text with the Compose Color it is drawn in.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.ui.graphics.Color

data class EventDetailsUIInfo(
    val text: String,
    val color: Color
)
