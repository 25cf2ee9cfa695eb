/*
 * Alternate names for AgentWeb and its builder, plus extension properties over the builder's
 * fields. webClient and webClientBuilder write the same WebViewClient field, so the later
 * assignment wins.
 */
package web

import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.just.agentweb.AgentWeb

/** AgentWeb (the stand-in in stubs/), its builder and its page under made-up names. */
typealias WebAgent = AgentWeb
typealias WebPage = AgentWeb
typealias WebController = AgentWeb
typealias WebAgentBuilder = AgentWeb.AgentBuilder
typealias WebPageBuilder = AgentWeb.AgentBuilder

/**
 * This is the same builder field that webcore's parent property reads and writes.
 */
var AgentWeb.AgentBuilder.parentLayout: ViewGroup?
    get() = viewGroup
    set(value) { viewGroup = value }

var AgentWeb.AgentBuilder.webClient: WebViewClient?
    get() = webViewClient
    set(value) { webViewClient = value }

var AgentWeb.AgentBuilder.webClientBuilder: WebViewClient?
    get() = webViewClient
    set(value) { webViewClient = value }

var AgentWeb.AgentBuilder.webChromeClientBuilder: WebChromeClient?
    get() = webChromeClient
    set(value) { webChromeClient = value }

val AgentWeb.viewHolder: AgentWeb.WebCreator get() = webCreator

fun AgentWeb.PreAgentWeb.load(url: String?): AgentWeb = go(url)

fun AgentWeb.release() = destroy()

/**
 * Passes the key to AgentWeb.handleKeyEvent and returns its Boolean unchanged.
 */
fun AgentWeb.handleKeyDown(keyCode: Int, event: KeyEvent?): Boolean = handleKeyEvent(keyCode, event)
