// Stand-in for AgentWeb's default chrome client (com.just.agentweb.c_2, AgentWeb is not served by Maven
// Central): the app's web view setup builds it and fills its fields. b: the activity, c: a flag, d: the
// video handler, e: the web view, h: the web view callbacks, i: the progress indicator controller, j: its
// permission listener. It shows the indicator when a page starts and passes everything on to the delegate.
package com.just.agentweb;

import android.app.Activity;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class c_2 extends browser.ChromeClientDelegate {
    public WeakReference<Activity> b;
    public boolean c;
    public IVideo d;
    public WebView e;
    public Object f;
    public Object g_2;
    public WeakReference<?> h;
    public IndicatorController i;
    public b_2 j;

    public c_2(int mode) {
        super();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        IndicatorController controller = i;
        if (newProgress == 0 && controller != null && controller.e() != null) {
            controller.e().a();
        }
        super.onProgressChanged(view, newProgress);
    }
}
