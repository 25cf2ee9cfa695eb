/*
 * Builds, without showing it, a ConfirmDialog for the context with an empty title and message and
 * the caller's callback on confirm.
 */
package com.belneno.android.ralberix.dialog

import android.content.Context

/**
 * The prompt app.ui.compose.DispatchAction kind 27 raises before the home hall action while
 * AppState.shouldPrompt(): the app's one-callback confirm dialog, [ConfirmDialog], with
 * [onConfirm] on its confirm button. The compiled caller gives no title or message text.
 */
@Suppress("FunctionName")
fun NoticeDialog(context: Context, onConfirm: Function0<*>): ConfirmDialog =
    ConfirmDialog(context).apply {
        title = ""
        message = ""
        // The this. prefix picks the dialog's property over the parameter of the same name.
        this.onConfirm = onConfirm
    }
