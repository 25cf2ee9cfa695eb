/*
 * Shows short or long toasts so that at most one is on screen. Each call cancels the toast kept in
 * kotlin.collections.A_2.d, builds a new one on the application context, stores it there and then
 * shows it.
 */
package toast

import android.content.Context
import android.widget.Toast

/** Shows a short toast, replacing the app's current one (kotlin.collections.A_2.d). */
object ToastUtils {
    @JvmStatic
    fun show(context: Context, text: CharSequence?) {
        // Cancelling first means a quick second call replaces the earlier toast instead of
        // queueing behind it.
        kotlin.collections.A_2.d?.cancel()
        val toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT)
        kotlin.collections.A_2.d = toast
        toast.show()
    }

    enum class Duration(val length: Int) { SHORT(Toast.LENGTH_SHORT), LONG(Toast.LENGTH_LONG) }

    @JvmStatic
    fun show(context: Context, message: CharSequence?, duration: Duration) {
        kotlin.collections.A_2.d?.cancel()
        val toast = Toast.makeText(context.applicationContext, message, duration.length)
        kotlin.collections.A_2.d = toast
        toast.show()
    }
}
