/*
 * Draws a ComposeDialog by building DialogSectionLambda kind 6 for it and running that lambda with
 * the current composer, so its body lands in the caller's composition.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.ComposeDialog

/**
 * Content of a type-1 ComposeDialog (title and message as plain strings). Its compiled body stands
 * in the first commit as DialogSectionLambda kind 6 (a confirm dialog with dismiss, confirm and
 * cancel actions); this runs that body with the current composer.
 */
@Composable
fun DialogContent(dialog: ComposeDialog) {
    // The cast expects the lambda to take a composer and change mask; a lambda of any other shape
    // throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    (DialogSectionLambda(dialog, 6) as (Composer, Int) -> Any?)(currentComposer, 0)
}
