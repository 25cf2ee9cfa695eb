/*
 * Copies a store name to the clipboard, confirms it with a toast, opens the Douyin app when a
 * launch intent exists for its package, and then closes the calling dialog. Everything happens in
 * one method and in that order, so the name is already on the clipboard when the app comes up.
 */
package com.belneno.android.ralberix.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.util.AppLog

/**
 * Opens the store in the way the user picked in the shop-mode dialog (ShopModeDialogContent):
 * the store name goes to the clipboard so it can be searched in the app that opens, the Douyin app
 * is started when installed, and the dialog is closed through [onCancel].
 */
class OpenDouyinFactory(
    private val context: Context,
    private val viewModel: ViewModelImpl,
) {
    fun selectShopMode(mode: String, storeName: String, onCancel: () -> Unit) {
        AppLog.w("-----selectShopMode mode is $mode storeName is $storeName")
        // If the service is null, the safe call skips the copy instead of throwing.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText("storeName", storeName))
        MyToast.show("复制成功")
        // This is null when the package is not installed or has no launcher activity. In that case
        // nothing opens, but the dialog is still closed.
        val launch: Intent? = context.packageManager.getLaunchIntentForPackage(DOUYIN_PACKAGE)
        if (launch != null) {
            // The context may not be an Activity, and starting an activity from a non-Activity
            // context needs a new task.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(launch)
        }
        onCancel()
    }

    companion object {
        const val DOUYIN_PACKAGE = "com.ss.android.ugc.aweme"
    }
}
