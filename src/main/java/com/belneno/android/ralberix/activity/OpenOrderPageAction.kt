/*
 * Closes a dialog and then opens the order screen when called as a no-argument callback.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

/**
 * The confirm of the "sign-up limit reached" dialog (ScreenComposable, kind 13; a shrinker-merged
 * lambda): closes the dialog and opens the order page.
 */
class OpenOrderPageAction(
    @JvmField val context: Context,
    @JvmField val dialogState: MutableState<Boolean>,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // The flag is cleared before the activity starts, so the dialog is dismissed even if
        // starting the activity throws.
        dialogState.value = false
        context.startActivity(Intent(context, OrderActivity::class.java))
    }
}
