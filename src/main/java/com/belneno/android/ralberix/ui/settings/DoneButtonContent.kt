/*
 * A stateless singleton that fits the content-lambda shape (RowScope, Composer, change flags) and
 * draws the RowScope.DoneButtonLambda extension inside it.
 */
package com.belneno.android.ralberix.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

/**
 * The button-row content lambda (scope, composer, $changed) that SettingsComposables keeps as a
 * singleton: draws DoneButtonLambda (DoneButtonLambda.kt) with the caller's composer.
 */
object DoneButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Example: changed = 0x10 gives 0x10 under the 0x11 mask, so if the composer is skipping
        // the group is skipped and the last output kept; changed = 0x11 gives 0x11 and always
        // redraws.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The scope passed in becomes the receiver, so the button lays out inside the caller's
            // row.
            runComposable(composer) { scope.DoneButtonLambda() }
        }
    }
}
