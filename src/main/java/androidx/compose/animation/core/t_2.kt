/*
 * Exposes linear easing, which maps each time fraction to itself.
 */
package androidx.compose.animation.core

/** Renamed EasingKt: [b] is LinearEasing. */
object t_2 {
    @JvmField val b: Easing = LinearEasing
}
