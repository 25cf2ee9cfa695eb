@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset

/**
 * Renamed LinearGradient constructor (colors, stops, start, end); the offsets come packed as
 * longs and the tile mode, dropped from the compiled call, is its default Clamp.
 */
fun A_2(colors: List<Color>, stops: List<Float>?, start: Long, end: Long): Brush =
    LinearGradient(colors, stops, Offset(start), Offset(end), TileMode.Clamp)
