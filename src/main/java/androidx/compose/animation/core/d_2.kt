/*
 * Creates animation objects with defaults filled in by mask: a Float Animatable, an infinitely
 * repeating spec, a spring and a tween. In g, bit value 2 or a null mode gives Restart. In i, the
 * damping is always no-bounce, bit value 2 gives medium stiffness and bit value 4 drops the
 * threshold. In j, bit value 1 gives the default duration, the delay is always 0, and bit value 4
 * or a null easing gives FastOutSlowIn. So j(500, 4, null) is a 500 ms FastOutSlowIn tween.
 */
package androidx.compose.animation.core

import androidx.compose.ui.unit.IntOffset

/**
 * Renamed merged AnimatableKt / AnimationSpecKt facade, reduced $default forms: [a] Animatable(value),
 * [g] infiniteRepeatable(animation, repeatMode, mask), [i] spring(mask, stiffness, visibilityThreshold),
 * [j] tween(durationMillis, mask, easing).
 */
object d_2 {
    /**
     * No visibility threshold is passed, so the Float default of the library applies.
     */
    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** infiniteRepeatable$default: bit 1 repeatMode, bit 2 initialStartOffset default. */
    @JvmStatic
    fun <T> g(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode?, mask: Int): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, if (mask and 2 != 0 || repeatMode == null) RepeatMode.Restart else repeatMode)

    /** spring$default: bit 0 dampingRatio, bit 1 stiffness, bit 2 visibilityThreshold default. */
    @JvmStatic
    fun <T> i(mask: Int, stiffness: Float, visibilityThreshold: T?): SpringSpec<T> = spring(
        Spring.DampingRatioNoBouncy,
        if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        if (mask and 4 != 0) null else visibilityThreshold
    )

    /** tween$default: bit 1 delayMillis, bit 2 easing default; the delay was reduced away. */
    @JvmStatic
    fun <T> j(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<T> = tween(
        if (mask and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
        0,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing
    )
}
