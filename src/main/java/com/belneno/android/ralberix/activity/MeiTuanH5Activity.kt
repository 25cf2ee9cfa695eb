/*
 * Shows a web page inside a Compose screen: initContent reads the "url" extra and renderWebView
 * hands it, with the loading and dialog-open states, to a WebViewController whose WebView is
 * embedded through AndroidView. Key presses go first to keyHandler when one is set, otherwise to
 * the default handling, and onDestroy releases that handler.
 */
package com.belneno.android.ralberix.activity

import android.view.KeyEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ralberix.compose.BaseComposeActivity
import com.belneno.android.ralberix.activity.MeiTuanH5Composables as RalbeRixComposables
import input.KeyEventHandler

class MeiTuanH5Activity : BaseComposeActivity() {
    var keyHandler : KeyEventHandler ?= null
    var agentWeb: com.just.agentweb.AgentWeb? = null

    override fun onDestroy() {
        super.onDestroy()
        // The handler is released and cleared in one step, so it is released once and later key
        // events fall through to the default handling.
        keyHandler?.also {
            it.release()
            keyHandler = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With no handler the safe call yields null, which is not true, so the event goes to
        // super.onKeyDown.
        if (keyHandler?.handleKeyDown(keyCode, event) == true){
            return true
        }else {
            return super.onKeyDown(keyCode, event)
        }
    }


    override fun initContent(){
        setContent {
            // A missing "url" extra becomes an empty string rather than null.
            renderWebView(intent.getStringExtra("url") ?: "")
        }
    }

    @Composable
    fun renderWebView(url: String) {
        // remember keeps the controller created in the factory across recompositions instead of
        // building a new one each time.
        val webViewController: MutableState<WebViewController?> = remember {
            mutableStateOf(null)
        }

        val localCoroutineScope = rememberCoroutineScope()
        var isLoading = remember { mutableStateOf(true) }
        val isDimDialogOpened = remember { mutableStateOf(false) }

        // The same isDimDialogOpened state is passed to the controller, so it can open this
        // dialog; confirm, dismiss and destroy all set it false, which hides the dialog on the
        // next recomposition.
        if (isDimDialogOpened.value) {
            RalbeRixComposables.PromptDialog("美团登录提示弹窗", { }, onDimConfirm = {
                isDimDialogOpened.value = false
            }, onDimDismiss = {
                isDimDialogOpened.value = false
            }, onDestroy = {
                isDimDialogOpened.value = false
            })
        }


        Box(modifier = Modifier.fillMaxSize()) {
            // The factory runs only when the view is first created, so each AndroidView instance
            // gets one controller bound to the current url.
            AndroidView(
                factory = { context ->
                    val controller = WebViewController(context, this@MeiTuanH5Activity, url, isLoading, isDimDialogOpened)
                    webViewController.value = controller
                    controller.getWebView()
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
