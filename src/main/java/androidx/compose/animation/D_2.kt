/*
 * Shows or hides content with animation, taking a mask that swaps in library defaults for left-out
 * arguments. It runs AnimatedVisibility inside the given composer and calls the passed body with
 * the visibility scope.
 */
package androidx.compose.animation
import app.util.compiledForm

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Renamed AnimatedVisibilityKt: [b] is AnimatedVisibility(visible, modifier, enter, exit, label, content). */
object D_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
          content: Any, composer: Composer, changed: Int, default: Int) {
        // The body takes the visibility scope, a composer and a changed flag, in that order.
        val body = content.compiledForm<Function3<Any?, Any?, Any?, Any?>>()
        runComposable(composer) {
            // With default 0x0C, the fade-in plus expand-in and shrink-out plus fade-out defaults
            // are used even for non-null arguments. A null enter, exit or label also falls back to
            // its default without its bit.
            AnimatedVisibility(
                visible,
                if (default and 0x2 != 0) Modifier else modifier ?: Modifier,
                if (default and 0x4 != 0 || enter == null) fadeIn() + expandIn() else enter,
                if (default and 0x8 != 0 || exit == null) shrinkOut() + fadeOut() else exit,
                if (default and 0x10 != 0 || label == null) "AnimatedVisibility" else label
            ) { body.invoke(this, currentComposer, 0) }
        }
    }
}
