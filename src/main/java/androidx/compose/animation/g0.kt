/*
 * Builds fade and scale transitions, where a mask or a null spec falls back to library defaults
 * for left-out arguments.
 */
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Renamed EnterExitTransitionKt, reduced $default forms: [a] fadeIn(spec, mask), [b] fadeOut(spec,
 * mask) with the alpha reduced away (bit 0 spec, bit 1 alpha), [c] scaleIn(spec, initialScale, mask)
 * with the transform origin reduced away (bit 0 spec, bit 1 scale, bit 2 origin).
 */
object g0 {
    /**
     * The alpha argument is never passed, so fading in always starts from the library's default
     * alpha of 0.
     */
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec)

    /**
     * Likewise, fading out always ends at alpha 0, whichever spec is used.
     */
    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeOut() else fadeOut(animationSpec)

    /**
     * c(null, 0.8f, 2) springs from scale 0 about the center at stiffness 400, since bit value 2
     * drops the 0.8 and the null spec takes the spring.
     */
    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>?, initialScale: Float, mask: Int): EnterTransition = scaleIn(
        if (mask and 1 != 0 || animationSpec == null) spring(stiffness = 400f) else animationSpec,
        if (mask and 2 != 0) 0f else initialScale,
        TransformOrigin.Center
    )
}
