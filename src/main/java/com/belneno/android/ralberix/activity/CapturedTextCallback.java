/*
 * Receives the string that WebView.evaluateJavascript returns and starts the next capture stage.
 * It sets stateA to true, logs the text, and makes the WebView twice the activity's window height.
 * It then posts a WebViewCaptureTask 300 ms later that carries the same captured text, both
 * states, the scope, the platform and the delay.
 */
package com.belneno.android.ralberix.activity;

import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.util.AppLog;

public final class CapturedTextCallback implements ValueCallback {
    public final WebView webView;
    public final OrderWebViewActivity activity;
    public final MutableState stateA;
    public final CoroutineScope scope;
    public final String platform;
    public final long delayMillis;
    public final MutableState stateB;

    public CapturedTextCallback(long delayMillis, WebView webView, MutableState stateA, MutableState stateB, OrderWebViewActivity activity, String platform, CoroutineScope scope) {
        this.webView = webView;
        this.activity = activity;
        this.stateA = stateA;
        this.scope = scope;
        this.platform = platform;
        this.delayMillis = delayMillis;
        this.stateB = stateB;
    }

    @Override
    public void onReceiveValue(Object value) {
        Object[] logArgs = new Object[1];
        // evaluateJavascript hands back the script result JSON-encoded, so this string still has
        // its surrounding quotes and escapes; it is passed on unchanged.
        String capturedText = (String) value;


        this.stateA.setValue(true);

        logArgs[0] = "-------captured text is " + capturedText;
        AppLog.v(logArgs);

        ViewGroup.LayoutParams layoutParams = this.webView.getLayoutParams();
        OrderWebViewActivity activity = this.activity;
        // The height becomes twice the window height, for example 2 × 1920 = 3840 px. The 300 ms
        // post below gives the resized view time for layout before the task runs.
        layoutParams.height = 2 * activity.getWindowHeight();
        this.webView.setLayoutParams(layoutParams);

        this.webView.postDelayed(new WebViewCaptureTask(this.webView, this.scope, this.activity, this.platform, this.delayMillis, capturedText, this.stateA, this.stateB), 300L);

    }
}
