/*
 * Animates a Float toward a target and exposes it as state, running inside the given composer with
 * a default mask.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * Renamed AnimateAsStateKt: [a] is animateFloatAsState(targetValue, animationSpec, label) with
 * visibilityThreshold and finishedListener reduced away ($default bits 2 and 4).
 */
object g {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(targetValue: Float, animationSpec: AnimationSpec<Float>, label: String, composer: Composer,
          changed: Int, default: Int): State<Float> {
        // Bit value 2 replaces the spec with a default spring, and bit value 8 replaces the label.
        // The threshold is fixed at 0.01, and no finish listener is set.
        val body: @Composable () -> State<Float> = {
            animateFloatAsState(
                targetValue,
                if (default and 0x2 != 0) spring() else animationSpec,
                0.01f,
                if (default and 0x8 != 0) "FloatAnimation" else label,
                null
            )
        }
        // The caller's changed flag is not passed on; the body always gets 0.
        return (body as (Composer, Int) -> State<Float>)(composer, 0)
    }
}
