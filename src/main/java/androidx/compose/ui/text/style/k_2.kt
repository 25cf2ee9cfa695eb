@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.text.style

/** Renamed TextAlign box-impl: `k_2(int)` (3 = Center). */
fun k_2(value: Int): TextAlign = TextAlign(value)
