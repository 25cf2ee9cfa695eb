/*
 * Hosts a page whose content comes from ScreenContentLambda with kind 1, and whose key presses go
 * first to an optional WebController. WebPageContent remembers a mutable state and a coroutine
 * scope, builds a layout node, and remembers a view factory made from url and that state, which it
 * hands to L_2.a. The factory is rebuilt whenever url or this activity instance changes. onDestroy
 * releases the controller and clears it, after which key handling falls back to the base class.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.activity.DispatchLambda3 as ViewFactoryLambda
import web.handleKeyDown
import web.release
import androidx.compose.runtime.d
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.S
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.activity.BaseActivity
import helpers.ComposeHelpers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import recompose.RestartLambda
import web.WebController

/**
 * 全屏 WebView 页面，返回键先交给 [webController] 处理。
 */
class WebViewActivity :BaseActivity() {
    /**
     * The controller is nullable and every use goes through ?., so a null controller sends keys
     * straight to the base class and makes onDestroy do nothing extra.
     */
    var webController: WebController?=null

    companion object {
        // Opens this page with a title and a URL (RouteUtils), as IntentLauncher.startWebView does.
        @JvmStatic
        fun start(context: android.content.Context, title: String?, url: String?) =
            app.util.IntentLauncher.startWebView(context, title, url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is released first and then dropped, so a later onKeyDown cannot reach a
        // released controller.
        webController?.release()
        webController=null
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // A null controller yields false through the elvis operator, so the key goes to
        // super.onKeyDown; only a true result from handleKeyDown consumes it here.
        val consumed = webController?.handleKeyDown(keyCode, keyEvent) ?: false
        return if(consumed) true else super.onKeyDown(keyCode, keyEvent)
    }

    override fun initContent() {
        setContent(androidx.compose.runtime.internal.f(ScreenContentLambda(this, 1), -1934418387, true))
    }

    @Suppress("UNCHECKED_CAST")
    fun WebPageContent(url : String, composer: Composer, changed: Int){
        val restartComposer = composer.startRestartGroup(-1494999011)
        // url adds 4 if changed and 2 if not, and this instance adds 32 or 16. For example, with
        // both unchanged and changed = 0, dirty = 18, and 18 and 0x13 = 18, so the call may skip;
        // a new url gives 20, masked to 16, so composition proceeds.
        val dirty = (if (restartComposer.changed(url)) 4 else 2) or changed or (if (restartComposer.changedInstance(this)) 32 else 16)
        if ((dirty and 0x13) == 18 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startReplaceGroup(1030649991)
            // Remembered slots are read in a fixed order: the state, then the scope, then the
            // factory. Each one is created only when its slot equals m_2.a (held as empty), so
            // reordering these reads would hand stored values to the wrong variables.
            var stateValue = restartComposer.rememberedValue()
            val empty = androidx.compose.runtime.m_2.a
            if (stateValue == empty) {
                // The state starts as null. The same object is passed to ViewFactoryLambda below,
                // so every rebuilt factory receives the state created in the first composition.
                stateValue = androidx.compose.runtime.mutableStateOf(null)
                restartComposer.updateRememberedValue(stateValue)
            }
            val webViewState = stateValue as MutableState<*>
            restartComposer.S(false)
            var scopeValue = restartComposer.rememberedValue()
            if (scopeValue == empty) {
                scopeValue = androidx.compose.runtime.N_2.g(EmptyCoroutineContext, restartComposer)
                restartComposer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as CoroutineScope
            val modifierCompanion = androidx.compose.ui.m_2.b
            val modifier = androidx.compose.foundation.layout.O0_2.c(modifierCompanion, 1.0f)
            val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
            val keyHash = restartComposer.P
            val localMap = restartComposer.P()
            val materialized = androidx.compose.ui.p_2.c(restartComposer, modifier)
            val factory = androidx.compose.ui.node.r_2.b
            restartComposer.startReusableNode()
            if (restartComposer.O) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            androidx.compose.runtime.c_2.s(restartComposer, policy, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(restartComposer, localMap, androidx.compose.ui.node.r_2.e)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            if (restartComposer.O || restartComposer.rememberedValue() != keyHash) {
                ComposeHelpers.updateCompositeKeyHashImpl(keyHash, restartComposer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(restartComposer, materialized, androidx.compose.ui.node.r_2.d)
            restartComposer.startReplaceGroup(-388438717)
            // url 或当前页面变化时重新创建 WebView 的 factory
            val invalid = ((dirty and 0xe) == 4) or restartComposer.changedInstance(this)
            var factoryValue = restartComposer.rememberedValue()
            if (invalid || factoryValue == empty) {
                factoryValue = ViewFactoryLambda(this, 11, url, webViewState)
                restartComposer.updateRememberedValue(factoryValue)
            }
            // The remembered value is cast to Function1<Context, View>, so a factory of any other
            // type would fail here with ClassCastException.
            val viewFactory = factoryValue as Function1<Context, View>
            restartComposer.S(false)
            androidx.compose.ui.viewinterop.L_2.a(
                viewFactory, androidx.compose.foundation.layout.O0_2.c(modifierCompanion, 1.0f), null,
                restartComposer, 48, 4
            )
            restartComposer.S(true)
        }
        val recomposeScope = restartComposer.endRestartGroup()
        if (recomposeScope != null) {
            // When endRestartGroup returns a scope, a RestartLambda carrying the original changed,
            // 15, this and url is assigned to its d field; a null result skips the assignment.
            recomposeScope.d = RestartLambda(changed, 15, this, url)
        }
    }
}
