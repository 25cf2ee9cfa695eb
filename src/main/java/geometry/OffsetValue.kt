/*
 * Wraps one packed Long and unpacks it on each read of offset.
 */
package geometry

import androidx.compose.ui.geometry.Offset

/**
 * A Compose Offset in its packed form (x in the high 32 bits, y in the low ones, as float bits),
 * as Java code builds it (new OffsetValue(0L) is the zero offset the zoom reset stores): Java
 * can't box a Compose Offset itself.
 */
class OffsetValue(@JvmField val packedValue: Long) {
    /**
     * The upper 32 bits hold x's float bits and the lower 32 hold y's, so 0L yields Offset(0f,
     * 0f).
     */
    val offset: Offset
        get() = Offset(Float.fromBits((packedValue ushr 32).toInt()), Float.fromBits(packedValue.toInt()))
}
