@file:JvmName("SizeUnits")

package units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/**
 * Java access to the value classes that compiled Java code handled as plain objects: the packed
 * value of a boxed IntSize (width in the high 32 bits, height in the low), and a boxed Dp.
 */
fun packedValue(size: Any): Long = (size as IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }

/** A Dp of [value], boxed (for a MutableState<Dp> set from Java). */
fun boxedDp(value: Float): Any = Dp(value)

/** Dp under the app's made-up name (Kotlin callers). */
typealias DpValue = Dp

/** IntSize under the app's made-up name (Kotlin callers). */
typealias PackedSize = IntSize
