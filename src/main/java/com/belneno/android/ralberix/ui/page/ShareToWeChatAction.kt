/*
 * Shares a card after checking that the package com.tencent.mm is installed. When the package
 * lookup fails, it shows a short toast instead and shares nothing.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import com.belneno.android.ralberix.entity.ShareCard
import kotlin.collections.A_2
import share.CopyHelper
import app.util.AppContextHolder

class ShareToWeChatAction(
    val source: ShareCard?,
    val context: Context,
    val route: Int
) : () -> Unit {
    override fun invoke() {
        when (route) {
            0 -> shareCard()
            else -> shareCard()
        }
    }

    private fun shareCard() {
        // A null card ends the action quietly, before any package check or toast.
        val item = source ?: return
        val ctx = context
        try {
            ctx.packageManager.getPackageInfo("com.tencent.mm", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // The toast stored in A_2.d, if any, is cancelled and replaced by the new one.
            // Repeated taps therefore replace the message rather than queue it.
            val shown = A_2.d
            shown?.cancel()
            val newToast = Toast.makeText(AppContextHolder.appContext, "微信未安装", Toast.LENGTH_SHORT)
            A_2.d = newToast
            newToast.show()
            return
        }
        CopyHelper.shareCard(item)
    }
}
