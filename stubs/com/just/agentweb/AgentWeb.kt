// Stand-in for AgentWeb (com.just.agentweb, not served): a WebView with the app's clients, placed in
// the parent layout the app gives; it loads the page, goes back on the back key and is destroyed
// with the screen. The app reaches it under made-up names (packages web, webcore, webbuilder,
// websetup, webconfig). Only the members the app calls.
package com.just.agentweb

import android.app.Activity
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class AgentWeb private constructor(val webCreator: WebCreator) {

    /** The back key goes back in the page's history while there is one. */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        val webView = webCreator.webView
        // Only page history here; AgentWeb's back handling first leaves full-screen video.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    fun destroy() {
        (webCreator.webView.parent as? ViewGroup)?.removeView(webCreator.webView)
        webCreator.webView.destroy()
    }

    class WebCreator(val webView: WebView)

    /** What the page is built from: the activity, the parent layout and the clients. */
    class AgentBuilder(val activity: Activity) {
        var viewGroup: ViewGroup? = null
        var layoutParams: ViewGroup.LayoutParams? = null
        /**
         * Never read: this stub adds no progress bar, where AgentWeb draws its page-load
         * indicator.
         */
        var indicatorColor: Int = 0
        var backgroundColor: Int? = null
        var webViewClient: WebViewClient? = null
        var webChromeClient: WebChromeClient? = null
    }

    class PreAgentWeb(private val builder: AgentBuilder) {
        private var agentWeb: AgentWeb? = null

        /** Creates the WebView and puts it into the parent layout. */
        fun ready(): PreAgentWeb {
            if (agentWeb == null) {
                val webView = WebView(builder.activity)
                builder.backgroundColor?.let { webView.setBackgroundColor(it) }
                builder.webViewClient?.let { webView.webViewClient = it }
                builder.webChromeClient?.let { webView.webChromeClient = it }
                builder.viewGroup?.addView(webView, builder.layoutParams ?: ViewGroup.LayoutParams(-1, -1))
                agentWeb = AgentWeb(WebCreator(webView))
            }
            return this
        }

        /** Loads [url] (none when null or empty) and hands back the page. */
        fun go(url: String?): AgentWeb {
            val page = ready().agentWeb!!
            if (!url.isNullOrEmpty()) page.webCreator.webView.loadUrl(url)
            return page
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): AgentBuilder = AgentBuilder(activity)
    }
}
