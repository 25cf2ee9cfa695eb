/*
 * Keeps at most one toast on screen: ToastHolder stores the last toast, and each new message
 * cancels it before showing.
 */
package app.util

import android.content.Context
import android.widget.Toast
import kotlin.collections.ToastHolder

/** Shows a short message as the app's current toast (the previous one is cancelled). */
object MessageHelper {
    @JvmStatic
    fun show(context: Context, message: String?) {
        ToastHolder.toast?.cancel()
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        ToastHolder.toast = toast
        toast.show()
    }
}
