/*
 * Kotlin callback that takes the WebView from the activity's AgentWeb instance, runs
 * platform-specific scripts that click the page's expand controls, and then posts an
 * OrderHtmlCaptureTask one second later to read the page markup. The chain goes on through
 * CapturedTextCallback and WebViewCaptureTask with the same activity, platform, states, scope and
 * delay. If AgentWeb, its WebCreator or the WebView is null, nothing happens and Unit is still
 * returned.
 */
package com.belneno.android.ralberix.activity;

import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import com.just.agentweb.AgentWeb;


public final class OrderPageScriptRunner implements Function0 {
    public final OrderWebViewActivity activity;
    public final String platform;
    public final MutableState stateA;
    public final CoroutineScope scope;
    public final long delayMillis;
    /**
     * Passed on as the second MutableState of the capture chain, where it becomes stateB.
     */
    public final MutableState visibleState;

    public OrderPageScriptRunner(OrderWebViewActivity activity, String platform, MutableState stateA, CoroutineScope scope, long delayMillis, MutableState visibleState) {
        this.activity = activity;
        this.platform = platform;
        this.stateA = stateA;
        this.scope = scope;
        this.delayMillis = delayMillis;
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke() {
        AgentWeb keyHandler = this.activity.keyHandler;
        if (keyHandler != null) {
            AgentWeb.WebCreator creator = keyHandler.getWebCreator();
            if (creator != null) {
                WebView webView = creator.getWebView();
                if (webView != null) {
                    // In debuggable builds this enables remote debugging for every WebView in the
                    // process, not only this one.
                    if ((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        WebView.setWebContentsDebuggingEnabled(true);
                    }
                    String startMessage = "start javascript---------------------------------------------------------------->";
                    System.out.println(startMessage);
                    String script2;
                    String script;
                    String endMessage;
                    // Expand the collapsed sections so their text ends up in the captured HTML
                    if ("京东".equals(this.platform)) {
                        script = "javascript:(function() {const moreTextElement = Array.from(document.querySelectorAll('.index-module__more_text___2Xl6G'))  .find(el => el.textContent.includes('展开详细信息'));if (moreTextElement) {  moreTextElement.click();  console.log('perform 展开详细信息 click()');} else {  console.log('未找到展开详细信息按钮');}})()";
                        webView.evaluateJavascript(script, null);
                    } else if ("淘宝闪购".equals(this.platform)) {
                        script = "javascript:(function() {const moreTextElement = Array.from(document.querySelectorAll('.minimized-fee__unfold'))  .find(el => el.textContent.includes('展开费用明细'));if (moreTextElement) {  moreTextElement.click();} else {  console.log('未找到费用明细按钮');}})()";
                        webView.evaluateJavascript(script, null);
                        script2 = "javascript:(function() {const moreTextElement = Array.from(document.querySelectorAll('.base-info__limit'))  .find(el => el.textContent.includes('展开订单信息'));if (moreTextElement) {  moreTextElement.click();} else {  console.log('未找到订单信息按钮');}})()";
                        webView.evaluateJavascript(script2, null);
                    }

                    endMessage = "end javascript---------------------------------------------------------------->";
                    System.out.println(endMessage);
                    // evaluateJavascript is asynchronous, so the 1000 ms delay gives the clicked
                    // sections time to expand before the markup is read.
                    webView.postDelayed(new OrderHtmlCaptureTask(this.delayMillis, webView, this.stateA, this.visibleState, this.activity, this.platform, this.scope), 1000L);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
