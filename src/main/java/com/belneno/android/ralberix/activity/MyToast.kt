/*
 * Shows short toasts from the application context, one at a time.
 */
package com.belneno.android.ralberix.activity

import android.widget.Toast
import app.util.AppContextHolder
import kotlin.collections.A_2

/** Short toasts with the application context; a new one replaces the app's current toast. */
object MyToast {
    @JvmStatic
    fun show(text: String) {
        // Cancels the toast stored by the previous call, if there is one, so rapid calls replace
        // each other instead of queueing. The new toast is then stored for the next call to
        // cancel.
        A_2.d?.cancel()
        val toast = Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT)
        A_2.d = toast
        toast.show()
    }
}
