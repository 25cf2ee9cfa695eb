package w

import androidx.compose.ui.geometry.Rect

/** Compose geometry Rect under its compiled name. */
typealias c_2 = Rect

/** Rect.left under its compiled name. */
val Rect.a: Float get() = left

/** Rect.top under its compiled name. */
val Rect.b: Float get() = top

/** Rect.right under its compiled name. */
val Rect.c: Float get() = right

/** Rect.bottom under its compiled name. */
val Rect.d: Float get() = bottom
