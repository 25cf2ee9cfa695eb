/*
 * Starts AuthActivity with an explicit intent from the caller's context; nothing is put in the
 * intent's extras and no result comes back.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.content.Intent
import com.belneno.android.ralberix.activity.AuthActivity

/** Opens the real-name authentication page (WithdrawPageKt's "需要先进行实名认证" confirm). */
object ViewNavigation {
    @JvmStatic
    fun open(context: Context) {
        context.startActivity(Intent(context, AuthActivity::class.java))
    }
}
