/*
 * Keeps a nullable WebView reference and consumes only the back key, and only while that view has
 * history to go back to.
 */
package input

import android.view.KeyEvent
import android.webkit.WebView

/**
 * A page's key handler (MeiTuanH5Activity.keyHandler): sees key presses before the activity. The
 * back key goes back in the web view's history while there is one; [release] lets the web view go.
 */
class KeyEventHandler(private var webView: WebView?) {
    /** True when the key was consumed. */
    fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // After release this returns false for every key, which leaves back handling to the
        // activity.
        val view = webView ?: return false
        if (keyCode == KeyEvent.KEYCODE_BACK && view.canGoBack()) {
            view.goBack()
            return true
        }
        return false
    }

    fun release() {
        webView = null
    }
}
