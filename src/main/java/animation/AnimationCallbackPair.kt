/*
 * Adapts two optional functions into an Animatable2Compat callback: the start event and the end
 * event each run their function when one was given, and the drawable is ignored.
 */
package animation

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/**
 * coil-gif's animatable2CompatCallbackOf(onStart, onEnd): an animation callback that runs
 * [onStart] when the animation starts and [onEnd] when it ends.
 */
class AnimationCallbackPair(
    private val onStart: Function0<*>?,
    private val onEnd: Function0<*>?,
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationStart(drawable: Drawable) {
        onStart?.invoke()
    }

    override fun onAnimationEnd(drawable: Drawable) {
        onEnd?.invoke()
    }
}
