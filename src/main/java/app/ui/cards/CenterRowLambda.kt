/*
 * Wraps a content lambda as a composable that takes scope, composer and change bits. Kind decides
 * whether the scope is passed on, and both paths skip the call when the composer is skipping and
 * the bits show no change.
 */
package app.ui.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.f

class CenterRowLambda(@JvmField val content: f, @JvmField val kind: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            // row sections forward their scope to the wrapped content
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> {
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                // Example: changed 16 with a scope the composer reports unchanged gives dirty 18,
                // which matches the test, so a skipping composer jumps to the group end.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Masking with 0xe passes on only the scope's change bits, so dirty 20 reaches
                    // the content as 4.
                    content.invoke(scope, composer, dirty and 0xe)
                }
            }
            // box content is invoked without its scope
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
        }
    }
}
