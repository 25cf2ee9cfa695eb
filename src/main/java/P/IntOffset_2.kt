package P

import androidx.compose.ui.unit.IntOffset

/** IntOffset of a packed value (x in the high 32 bits, y in the low): what `P.i_2(packed)` constructs. */
operator fun IntOffset.Companion.invoke(packedValue: Long): IntOffset =
    IntOffset((packedValue shr 32).toInt(), packedValue.toInt())
