/*
 * Builds a WebView with JavaScript and DOM storage on, starts loading the url at construction, and
 * mirrors page-load start and finish into a Compose loading flag. The caller embeds the view
 * returned by getWebView and raises the prompt flag through showPrompt.
 */
package com.belneno.android.ralberix.activity

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * The WebView of the Meituan H5 page (MeiTuanH5Activity): loads [url] inside the app, keeps
 * [isLoading] in step with the page load, and holds the prompt flag [isDimDialogOpened] the page
 * shows its login prompt by.
 */
class WebViewController(
    context: Context,
    private val activity: Activity,
    private val url: String,
    private val isLoading: MutableState<Boolean>,
    private val isDimDialogOpened: MutableState<Boolean>,
) {
    /**
     * The view and its first load are created once per controller, so every getWebView call
     * returns the same view, already loading.
     */
    private val webView: WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                isLoading.value = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                isLoading.value = false
            }
        }
        loadUrl(this@WebViewController.url)
    }

    fun getWebView(): WebView = webView

    /** Opens the page's prompt dialog. */
    fun showPrompt() {
        isDimDialogOpened.value = true
    }
}
