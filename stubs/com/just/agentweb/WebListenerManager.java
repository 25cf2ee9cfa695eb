// Stand-in for AgentWeb (com.just.agentweb.WebListenerManager, not served): installs the web view's
// listeners. s: the download listener, B: the chrome client, x: the web view client (names as the app
// calls them).
package com.just.agentweb;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface WebListenerManager {
    WebListenerManager s(WebView webView);

    WebListenerManager B(WebView webView, WebChromeClient webChromeClient);

    WebListenerManager x(WebView webView, WebViewClient webViewClient);
}
