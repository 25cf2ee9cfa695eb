/*
 * A single static page jump: addStoreOp starts AddShopActivity from the given context.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.content.Intent
import com.belneno.android.ralberix.activity.AddShopActivity

/** Page jumps of the merchant pages. */
object JumpFun {
    /**
     * Opens the add-shop page (AddStoreColumnContent: the top row passes false, the
     * "立即添加店铺" button true); both open the same empty form.
     */
    @JvmStatic
    fun addStoreOp(context: Context, fromButton: Boolean) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context must be an Activity for startActivity
        // to succeed.
        context.startActivity(Intent(context, AddShopActivity::class.java))
    }
}
