package com.belneno.android.ralberix.activity

import android.webkit.WebViewClient

/**
 * The WebView client of the full-screen web page (WebViewActivity, built by DispatchLambda3
 * kind 11); [kind] is the merged-class selector the compiled call passes (1). Pages load in the
 * WebView itself.
 */
class WebPageClient(@JvmField val kind: Int) : WebViewClient()
