/*
 * Works on Compose layout constraints held as a packed Long. Each helper unpacks the Long into
 * Constraints, reads or changes it, and packs the result back. The copy helper and b_2.b take a
 * mask in which a set bit marks an argument left out. For example, b_2.b(100, 0, 8) gives zero
 * minimums, maxWidth 100 and an unbounded height. b_2.d clamps a packed size into the constraints'
 * bounds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain

/** Constraints under its compiled name; the compiled callers pass its packed long. */
typealias a_2 = Constraints

/** Constraints.value (the packed long) under its compiled name. */
val Constraints.a: Long
    get() = value

/** Constraints.copy(minWidth, maxWidth, minHeight, maxHeight) of a packed value; mask bit 1/2/4/8 keeps the current one. */
fun Constraints.Companion.a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    // Constraints is a value class over this Long, so unpacking only reinterprets the bits.
    val c = Constraints(constraints)
    // With mask 3, the current minWidth and maxWidth are kept while both heights take the passed
    // values. A negative minimum, or a maximum below its minimum, is rejected by the Constraints
    // factory.
    return c.copy(
        if (mask and 1 != 0) c.minWidth else minWidth,
        if (mask and 2 != 0) c.maxWidth else maxWidth,
        if (mask and 4 != 0) c.minHeight else minHeight,
        if (mask and 8 != 0) c.maxHeight else maxHeight
    ).value
}

/** Constraints.maxWidth of a packed value. */
fun Constraints.Companion.h(constraints: Long): Int = Constraints(constraints).maxWidth

/** Constraints.maxHeight of a packed value. */
fun Constraints.Companion.g(constraints: Long): Int = Constraints(constraints).maxHeight

/** Constraints.minWidth of a packed value. */
fun Constraints.Companion.j(constraints: Long): Int = Constraints(constraints).minWidth

/** Constraints.hasBoundedWidth of a packed value. */
fun Constraints.Companion.d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

/** The ConstraintsKt facade under its compiled name. */
object b_2 {
    /** Constraints(maxWidth = .., maxHeight = ..) with the $default mask (1 minWidth, 2 maxWidth, 4 minHeight, 8 maxHeight). */
    @JvmStatic
    fun b(maxWidth: Int, maxHeight: Int, mask: Int): Long = Constraints(
        0,
        if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        0,
        if (mask and 8 != 0) Constraints.Infinity else maxHeight
    ).value

    /** Constraints.constrain(size) of a packed constraints value and a packed size. */
    @JvmStatic
    fun d(constraints: Long, size: Long): IntSize = Constraints(constraints).constrain(IntSize(size))
}

/** IntOffset under its compiled name (its constructor takes the packed long). */
typealias i_2 = IntOffset

/** IntRect under its compiled name. */
typealias j_2 = IntRect
