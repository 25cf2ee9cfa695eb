/*
 * Item content for a paged list that draws the shared error row with a retry action, receiving its
 * composer and change bits as untyped arguments. The second argument must be a Composer and the
 * third a Number, or the casts throw.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.ui.list.ListStatesKt

/**
 * Merged lazy-list item lambda (scope, composer, $changed); kind 1: the failed-load row of a
 * paged list, [title] with a retry button running [onRetry].
 */
class RetryRow(
    private val title: String,
    private val onRetry: () -> Unit,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // With changed = 16 and a skipping composer, the row is skipped; 17 or 0 draws it.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The title and the retry callback are passed through unchanged.
            runComposable(composer) { ListStatesKt.ErrorContent(title, onRetry) }
        }
        // Returns Unit on both paths to satisfy the Any? return type.
        return Unit
    }
}
