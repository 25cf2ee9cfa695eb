/*
 * Copies text to the system ClipboardManager as a plain-text clip labelled "text", using the
 * context from AppContextHolder. Null text becomes an empty clip.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.util.AppContextHolder

/** Puts text on the clipboard. */
object CopyHelper {
    @JvmStatic
    fun copyText(text: String?) {
        val context = AppContextHolder.getContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
