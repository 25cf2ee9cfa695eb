/*
 * Draws one screen by handing its kind and instance to ScreenContent, unless Compose can skip the
 * call.
 */
package screens

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import app.compose.ScreenContent

/**
 * Merged compiled content lambda of the screens that app.compose.ScreenContent dispatches: kind
 * is the ScreenContent type code, instance the screen it draws (WithdrawalDetailsActivity: 28).
 */
class ScreenLambda(val instance: Any?, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A value of 2 means the force bit is clear and nothing changed; if the composer is also
        // skipping, the old output is kept. Values of 3 or 0 always redraw.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            runComposable(composer) { ScreenContent(kind, instance) }
        }
    }
}
