/*
 * Draws the current contents of a WebView into a bitmap on whatever thread runs this task. It then
 * hands the bitmap, title, timestamp, path, activity and both states to a new SaveWebViewCapture,
 * which is passed through B_2.k with the scope and the IO dispatcher. The WebView's size is read
 * only when run() executes, not at construction.
 */
package com.belneno.android.ralberix.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;

public final class WebViewCaptureTask implements Runnable {
    public final OrderWebViewActivity activity;
    public final String path;
    public final CoroutineScope scope;
    public final MutableState state;
    public final MutableState loading;
    public final String title;
    public final long timestamp;
    public final WebView webView;

    public WebViewCaptureTask(WebView webView2, CoroutineScope coroutineScope, OrderWebViewActivity orderWebViewActivity, String str, long j, String str2, MutableState mutableState, MutableState mutableState2) {
        this.webView = webView2;
        this.scope = coroutineScope;
        this.activity = orderWebViewActivity;
        this.title = str;
        this.timestamp = j;
        this.path = str2;
        this.state = mutableState;
        this.loading = mutableState2;
    }

    @Override
    public final void run() {
        WebView webView2 = this.webView;
        // Bitmap.createBitmap throws for zero or negative sizes, so a view that has not been laid
        // out yet is skipped with a log line and nothing is saved.
        if (webView2.getWidth() <= 0 || webView2.getHeight() <= 0) {
            System.out.println("width and height must be > 0");
            return;
        }
        System.out.println("start Capture---------------------------------------------------------------->");
        // RGB_565 uses two bytes per pixel and drops alpha. For example, a 1080x1920 view needs
        // 1080 × 1920 × 2 ≈ 4.1 MB.
        Bitmap createBitmap = Bitmap.createBitmap(webView2.getWidth(), webView2.getHeight(), Bitmap.Config.RGB_565);
        webView2.draw(new Canvas(createBitmap));
        if (createBitmap != null) {
            CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            DefaultIoScheduler ioDispatcher = DefaultIoScheduler.INSTANCE;
            String str2 = this.title;
            long j = this.timestamp;
            String str3 = this.path;
            CoroutineScope coroutineScope = this.scope;
            OrderWebViewActivity orderWebViewActivity = this.activity;
            MutableState mutableState = this.state;
            MutableState mutableState2 = this.loading;
            // Only the IO dispatcher is handed on. The bitmap and both MutableStates go to
            // SaveWebViewCapture, with null as its last constructor argument.
            kotlinx.coroutines.B_2.k(coroutineScope, ioDispatcher, null, new SaveWebViewCapture(orderWebViewActivity, createBitmap, str2, j, str3, mutableState, mutableState2, null), 2);
        }
        System.out.println("end Capture---------------------------------------------------------------->");
    }
}
