// Stand-in for AgentWeb's WebViewClient (AgentWeb is not served by Maven Central; the app names this
// class webview.WebClientBase): a WebViewClient that passes each page callback on to its delegate,
// when it has one. The app's web clients (CookieCheckWebClient, LoggingWebViewClient) extend it.
package webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebClientBase extends WebViewClient {
    public WebViewClient delegate;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
    }
}
