/*
 * Exposes the converter that lets Int values animate as one-dimensional vectors.
 */
package androidx.compose.animation.core

/** Renamed VectorConvertersKt: [b] is Int.VectorConverter. */
object e1_2 {
    @JvmField val b: TwoWayConverter<Int, AnimationVector1D> = Int.VectorConverter
}
