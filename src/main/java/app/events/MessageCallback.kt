/*
 * Turns a failure value into a short toast. A Throwable gives its message, and any other non-null
 * value gives its toString.
 */
package app.events

import android.widget.Toast
import app.util.AppContextHolder
import kotlin.collections.A_2

/**
 * The failure callback of a request (FormSubmitAction's Alipay binding, kind 16): shows the
 * failure's message (an exception's message, or the text itself) as the app's current toast.
 */
class MessageCallback(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(failure: Any?) {
        val message = when (failure) {
            is Throwable -> failure.message
            null -> null
            else -> failure.toString()
        }
        // A null or empty message shows nothing and leaves any earlier toast on screen.
        if (message.isNullOrEmpty()) return
        // Cancelling the held toast first keeps toasts from queueing up behind each other.
        A_2.d?.cancel()
        val toast = Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT)
        A_2.d = toast
        toast.show()
    }
}
