/*
 * A WebViewClient that sets the given state to false after each page finishes loading. At runtime
 * the state must be a MutableState for the cast to succeed.
 */
package web

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * The client of the transparent in-page WebView (ValueSetterLambda kind 14; [kind] is the merged
 * class's selector, 1): pages load in the view itself, and the view's state is cleared once the
 * page has finished loading.
 */
class XWebViewClient(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : WebViewClient() {
    @Suppress("UNCHECKED_CAST")
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        (state as MutableState<Any?>).value = false
    }
}
