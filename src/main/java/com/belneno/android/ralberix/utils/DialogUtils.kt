/*
 * Builds and shows a platform AlertDialog with two buttons, each of which closes the dialog before
 * running its own callback.
 */
package com.belneno.android.ralberix.utils

import android.app.AlertDialog
import android.content.Context

/**
 * Plain (non-Compose) dialogs shown from click handlers. [showConfirm]: a confirm/cancel dialog
 * (DispatchAction 2: the account page asks before opening the phone binding); the confirm button
 * runs [onConfirm], the cancel button [onCancel]. The compiled caller's message text did not
 * survive, so the dialog shows the buttons only.
 */
object DialogUtils {
    @JvmStatic
    fun showConfirm(context: Context, onConfirm: () -> Unit, onCancel: () -> Unit) {
        // setCancelable is not called, so the platform default applies: back or an outside tap
        // closes the dialog without running either callback.
        AlertDialog.Builder(context)
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                // dismiss comes first, so the dialog is already closing when onConfirm runs and
                // stays closed even if onConfirm throws.
                onConfirm()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
                onCancel()
            }
            .show()
    }
}
