/*
 * Chrome client for the order WebView that copies page console messages to stdout. Once a page
 * reports 100% progress, it checks the URL to decide which callback to fire. For each platform
 * title it tests URL fragments in order: order or detail pages invoke onOrderPage, and list pages
 * invoke onDetailPage. A URL that matches nothing fires neither callback.
 */
package com.belneno.android.ralberix.activity;

import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import strings.StringBuilders;
import app.util.AppLog;
import com.belneno.android.ralberix.activity.OrderChromeClient;

public final class OrderWebChromeClient extends OrderChromeClient {
    public final String pageTitle;
    public final Function0 onOrderPage;
    public final Function0 onDetailPage;

    public OrderWebChromeClient(String pageTitle, Function0 onOrderPage, Function0 onDetailPage) {
        super(0);
        this.pageTitle = pageTitle;
        this.onOrderPage = onOrderPage;
        this.onDetailPage = onDetailPage;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        // A null message is printed as "null" instead of throwing, and the base class still
        // receives the original object.
        String text = message != null ? message.message() : null;
        String line = "onConsoleMessage message->" + text;
        System.out.println(line);
        return super.onConsoleMessage(message);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // These two log lines are only diagnostics; isDealPage plays no part in dispatch, which
        // checks the URL again below.
        StringBuilder titleLog = (new StringBuilder("title == jingdong is "))
                .append(this.pageTitle.equals("京东")).append("  view?.url?.contains(\"deal_id\") == true is ");
        boolean isDealPage = false;
        if (view != null) {
            String currentUrl = view.getUrl();
            if (currentUrl != null && StringsKt.contains(currentUrl, "deal_id", false)) {
                isDealPage = true;
            }
        }
        AppLog.w(titleLog.append(isDealPage).toString());
        StringBuilder progressLog = (new StringBuilder("-------onProgressChanged newProgress is "))
                .append(newProgress).append("  url is ");
        String progressUrl = view != null ? view.getUrl() : null;
        AppLog.w(progressLog.append(progressUrl).toString());
        // Any progress below 100 stops here, so URL matching only happens on a fully loaded page;
        // for example, 80 returns after logging, while 100 continues.
        if (newProgress < 100) {
            return;
        }

        // Titles are compared exactly; a title that matches none of the three skips dispatch but
        // still writes the final log line.
        if (this.pageTitle.equals("美团")) {
            String url;
            String url2;
            // Each test reads view.getUrl() again, and both fragments must be present: the host
            // fragment together with "order-info" or "order-detail" fires onOrderPage, and the
            // host fragment with "mindex/olist" fires onDetailPage.
            if (view != null && (url = view.getUrl()) != null && StringsKt.contains(url, "meituan", false)
                    && (url2 = view.getUrl()) != null && StringsKt.contains(url2, "order-info", false)) {
                this.onOrderPage.invoke();
            } else if (view != null && (url = view.getUrl()) != null && StringsKt.contains(url, "meituan", false)
                    && (url2 = view.getUrl()) != null && StringsKt.contains(url2, "order-detail", false)) {
                this.onOrderPage.invoke();
            } else if (view != null && (url = view.getUrl()) != null && StringsKt.contains(url, "meituan", false)
                    && (url2 = view.getUrl()) != null && StringsKt.contains(url2, "mindex/olist", false)) {
                this.onDetailPage.invoke();
            }
        } else if (this.pageTitle.equals("京东")) {
            String url;
            String url2;
            // Here "deal_id" alone is enough to fire onOrderPage, and it is tested before the list
            // check, so a list URL that also contains deal_id goes to onOrderPage.
            if (view != null && (url = view.getUrl()) != null && StringsKt.contains(url, "deal_id", false)) {
                AppLog.w("-----onjingDong to DetailPage");
                this.onOrderPage.invoke();
            } else if (view != null && (url = view.getUrl()) != null && StringsKt.contains(url, "jd", false)
                    && (url2 = view.getUrl()) != null && StringsKt.contains(url2, "orderlist", false)) {
                this.onDetailPage.invoke();
            }
        } else if (this.pageTitle.equals("淘宝闪购")) {
            String url;
            String url2;
            // This platform needs "ele" plus "order-detail" or "order-list"; because ignoreCase is
            // false, a URL with different letter case does not match.
            if (view != null && (url = view.getUrl()) != null && StringsKt.contains(url, "ele", false)
                    && (url2 = view.getUrl()) != null && StringsKt.contains(url2, "order-detail", false)) {
                this.onOrderPage.invoke();
            } else if (view != null && (url = view.getUrl()) != null && StringsKt.contains(url, "ele", false)
                    && (url2 = view.getUrl()) != null && StringsKt.contains(url2, "order-list", false)) {
                this.onDetailPage.invoke();
            }
        }

        AppLog.w(StringBuilders.of(newProgress, "------onProgressChanged ", " url is ")
                .append(view != null ? view.getUrl() : null).toString());
    }
}
