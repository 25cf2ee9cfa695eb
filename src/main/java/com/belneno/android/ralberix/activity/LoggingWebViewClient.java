/*
 * WebView client that lets WebClientBase handle page start and page finish, then writes a
 * warning-level log line with the URL. The stage value is stored at construction, but both switch
 * branches do the same thing, so every stage logs the same way.
 */
package com.belneno.android.ralberix.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import app.util.AppLog;
import webview.WebClientBase;

public final class LoggingWebViewClient extends WebClientBase {
    public final int stage;

    public LoggingWebViewClient(int stage) {
        this.stage = stage;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        // super is called before logging, so the base client's handling always runs first and the
        // log line is only added after it.
        switch (this.stage) {
            case 0:
                super.onPageStarted(view, url, bitmap);
                String message = "------onPageStarted " + url;
                AppLog.w(message);
                break;
            default:
                super.onPageStarted(view, url, bitmap);
                message = "------onPageStarted " + url;
                AppLog.w(message);
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (this.stage) {
            case 0:
                super.onPageFinished(view, url);
                String message = "------onPageFinished " + url;
                AppLog.w(message);
                break;
            default:
                super.onPageFinished(view, url);
                message = "------onPageFinished " + url;
                AppLog.w(message);
        }

    }
}
