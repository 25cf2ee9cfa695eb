/*
 * Hooks two callbacks into WebView page loading. The first runs on every page start; the second
 * runs only when the page whose address exactly matches the configured one finishes. The chrome
 * client adds nothing to WebChromeClient except a stored selector value that subclasses pass
 * through the constructor.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The WebView client of the order web page (OrderWebViewActivity, built by ContentLambda kind 2):
 * pages load in the WebView itself; [onPageStart] runs when a page starts loading, [onPageFinish]
 * when the order page [url] has finished loading.
 */
class OrderWebClient(
    @JvmField val url: String,
    @JvmField val onPageStart: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val onPageFinish: kotlin.jvm.functions.Function0<Any?>,
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // This runs for every navigation, including redirects and pages other than url.
        onPageStart()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // This is plain string equality. A finished address that differs from url by any
        // character, such as an added query or a trailing slash, never triggers onPageFinish.
        if (url == this.url) onPageFinish()
    }
}

/**
 * The WebChromeClient of the order web page (ContentLambda kind 2); [kind] is the merged-class
 * selector the compiled call passes (0). OrderWebChromeClient extends it (under the compiled name
 * webview.BaseWebChromeClient, built with super(0)).
 */
open class OrderChromeClient(@JvmField val kind: Int) : WebChromeClient()
