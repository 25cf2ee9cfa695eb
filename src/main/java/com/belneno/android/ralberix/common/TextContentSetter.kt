package com.belneno.android.ralberix.common

import android.text.Html
import android.webkit.WebView
import android.widget.TextView

// Puts the content into a view: as HTML (0) or plain text (1) in a TextView, otherwise into a WebView.
class TextContentSetter(private val content: String, private val kind: Int) : (Any) -> Unit {
    override fun invoke(view: Any) {
        // The view must match the kind. A TextView is needed for 0 and 1, a WebView otherwise, or
        // the cast throws.
        when (kind) {
            0 -> (view as TextView).text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
            1 -> (view as TextView).text = content
            else -> (view as WebView).loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }
}
