// Stand-in for AgentWeb's WebChromeClientDelegate (AgentWeb is not served by Maven Central; the app names
// this class browser.ChromeClientDelegate): a WebChromeClient that passes each call on to its delegate,
// when it has one. AgentWeb's default chrome client (com.just.agentweb.c_2) extends it.
package browser;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Only these six callbacks reach the delegate in this stub. AgentWeb's class passes on others too,
 * such as JavaScript dialogs, which here get WebChromeClient's defaults.
 */
public class ChromeClientDelegate extends WebChromeClient {
    public WebChromeClient delegate;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (delegate != null) {
            delegate.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (delegate != null) {
            delegate.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (delegate != null) {
            delegate.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (delegate != null) {
            delegate.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (delegate != null) {
            delegate.onHideCustomView();
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return delegate != null && delegate.onShowFileChooser(webView, filePathCallback, params);
    }
}
