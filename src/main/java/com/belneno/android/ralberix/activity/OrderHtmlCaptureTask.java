/*
 * Runnable posted to the WebView that reads the current page markup with evaluateJavascript and
 * passes the result to CapturedTextCallback, which carries on the capture chain. The delay,
 * states, activity, platform and coroutine scope go through unchanged for the later stages. The
 * script depends on the platform string: one platform gets a walker that also goes into shadow
 * roots, and every other platform just returns document.documentElement.outerHTML.
 */
package com.belneno.android.ralberix.activity;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class OrderHtmlCaptureTask implements Runnable {
    public final WebView webView;
    public final String platform;
    public final OrderWebViewActivity activity;
    public final MutableState stateA;
    public final CoroutineScope scope;
    /**
     * Only passed on here; CapturedTextCallback and then WebViewCaptureTask receive it.
     */
    public final long delayMillis;
    public final MutableState stateB;

    public OrderHtmlCaptureTask(long delayMillis, WebView webView, MutableState stateA, MutableState stateB, OrderWebViewActivity activity, String platform, CoroutineScope scope) {
        this.webView = webView;
        this.platform = platform;
        this.activity = activity;
        this.stateA = stateA;
        this.scope = scope;
        this.delayMillis = delayMillis;
        this.stateB = stateB;
    }

    @Override
    public final void run() {
        // Meituan renders its order page inside shadow roots, so those are walked to collect the markup
        String js = "美团".equals(this.platform) ? "    javascript:(function() {\n    // 存储已处理的 Shadow Root，避免重复处理\n    const processedShadowRoots = new WeakSet();\n    // 存储最终获取的所有元素\n     allElements = \"\";\n\n    // 打印调试信息\n    function log(message) {\n        console.log('[ShadowDOM Capture]', message);\n    }\n\n    // 直接访问 Shadow Root 内部元素\n    function collectShadowElements(shadowRoot, depth = 1) {\n        if (!shadowRoot || processedShadowRoots.has(shadowRoot)) {\n            return;\n        }\n        processedShadowRoots.add(shadowRoot);\n\n        log('发现 Shadow Root（深度：' + depth + '），内部元素数量：' + shadowRoot.children.length);\n        \n\n        // 收集 Shadow Root 内部元素\n        Array.from(shadowRoot.children).forEach(child => {\n            log('child->' + child.outerHTML);\n            allElements += (child.outerHTML);\n\n            // 递归处理子元素\n            collectChildElements(child, depth);\n\n            // 检查子元素是否包含嵌套的 Shadow DOM\n            if (child.shadowRoot) {\n                collectShadowElements(child.shadowRoot, depth + 1);\n            }\n        });\n    }\n\n    // 收集普通元素的子元素\n    function collectChildElements(element, depth) {\n        Array.from(element.children).forEach(child => {\n            log('child->' + child.outerHTML);\n            allElements += (child.outerHTML);\n\n            // 递归处理子元素\n            collectChildElements(child, depth);\n\n            // 检查当前元素是否有 Shadow DOM\n            if (child.shadowRoot) {\n                collectShadowElements(child.shadowRoot, 1);\n            }\n        });\n    }\n\n    log('开始初始收集元素...');\n    collectChildElements(document.documentElement, 0);\n    \n    return allElements.indexOf(\"virtual-miniapp-page-body\") > 0 ? allElements : document.documentElement.outerHTML;\n})();" : "\n                            (function() {\n                                 return document.documentElement.outerHTML;\n                            })();\n                            ";
        // The shadow-root script walks the page depth-first and appends each element's outerHTML
        // to allElements, using a WeakSet so no shadow root is read twice. It returns that string
        // only if the "virtual-miniapp-page-body" marker is found at an index above 0; otherwise
        // it returns the plain outerHTML, so the callback always gets markup. The task is posted
        // on the view, so evaluateJavascript runs on the UI thread.
        this.webView.evaluateJavascript(js, new CapturedTextCallback(this.delayMillis, this.webView, this.stateA, this.stateB, this.activity, this.platform, this.scope));
    }
}
