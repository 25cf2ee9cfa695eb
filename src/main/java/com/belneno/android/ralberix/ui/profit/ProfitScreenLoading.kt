/*
 * Adds an invoke operator to the DialogVisibility object, so callers can write
 * DialogVisibility(isShow, onDismiss) { ... } as if it were a composable.
 */
package com.belneno.android.ralberix.ui.profit

import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.ui.page.DialogVisibility
import common.LoadingDialog

/**
 * DialogVisibility(isShow, onDismiss, content) as ProfitScreen calls it: the page [content], with
 * the progress dialog over it while [isShow] (the list is loading); dismissing the dialog runs
 * [onDismiss].
 */
@Composable
operator fun DialogVisibility.invoke(isShow: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // The page is always composed; the dialog only adds to it while isShow is true and never
    // replaces it.
    content()
    LoadingDialog(isShow, cancelable = true, onDismiss = onDismiss)
}
