/*
 * Builds TransitionData for enter and exit transitions, where each set mask bit replaces the
 * passed part with null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.animation

/**
 * Renamed TransitionData default constructor, reduced to (fade, slide, scale, changeSize, mask);
 * hold and the effects map keep their defaults (mask bits 4 and 5).
 */
object D0_2 {
    /**
     * Mask 5 sets bit values 1 and 4, so fade and changeSize become null while slide and scale are
     * kept as passed.
     */
    @JvmStatic
    fun a(fade: Fade?, slide: Slide?, scale: Scale?, changeSize: ChangeSize?, mask: Int): TransitionData =
        TransitionData(
            fade = if (mask and 1 != 0) null else fade,
            slide = if (mask and 2 != 0) null else slide,
            changeSize = if (mask and 4 != 0) null else changeSize,
            scale = if (mask and 8 != 0) null else scale
        )
}
