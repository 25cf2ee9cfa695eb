/*
 * Gives the centred transform origin, the pivot of layer scaling, as a packed long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.graphics

/** Renamed TransformOrigin: [b] is TransformOrigin.Center as its packed long. */
object N_2 {
    @JvmField val b: Long = TransformOrigin.Center.packedValue
}
