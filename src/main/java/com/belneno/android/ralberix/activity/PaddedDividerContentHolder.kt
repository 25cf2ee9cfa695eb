/*
 * Singleton content lambda that draws a column-scope divider block, or skips the work when the
 * caller's change bits and the composer allow it.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

/**
 * The compiled lambda singleton of [PaddedDividerContent] that ComposableLambdaHolder4 hands to
 * ComposableLambdaImpl: the column-scope content lambda in its compiled (scope, composer, changed) form.
 */
object PaddedDividerContent : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Trace: changed = 16 masks to 16, so the group is skipped if the composer is skipping.
        // changed = 17 or 0 masks to 17 or 0, and the content runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Making columnScope the receiver lets the ColumnScope composable of this name resolve and
        // use column modifiers.
        runComposable(composer) { with(columnScope) { PaddedDividerContent() } }
    }
}
