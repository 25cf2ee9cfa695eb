/*
 * Builds the Scale part of an enter or exit transition from a factor, a transform origin passed as
 * its packed Long, and a spec.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.graphics.TransformOrigin

/** Renamed Scale(scale, transformOrigin, animationSpec), the origin as its packed long. */
object A0_2 {
    /**
     * The Long must be a packed TransformOrigin, such as that of Center, since it is unpacked back
     * into pivot fractions.
     */
    @JvmStatic
    fun a(scale: Float, transformOrigin: Long, animationSpec: FiniteAnimationSpec<Float>): Scale =
        Scale(scale, TransformOrigin(transformOrigin), animationSpec)
}
