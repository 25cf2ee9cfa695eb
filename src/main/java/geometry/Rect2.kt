@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.Rect

/** Compose's geometry Rect under a made-up package. */
typealias Rect2 = Rect

/** Rect.center as its packed Offset value (x in the high 32 bits, y in the low). */
fun Rect.center(): Long = center.packedValue
