/*
 * Bottom item with selected and unselected icon resources, a route, a hint count and an optional
 * vector icon.
 */
package com.belneno.android.ralberix.entity

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * As a data class, equality and copy cover all six constructor properties.
 */
data class BottomItem(
    var name: String,
    var iconRes: Int,
    val iconRes_unselected: Int,
    val route: String,
    var hintNum:Int = 0,
    var imageVector: ImageVector? = null
)
