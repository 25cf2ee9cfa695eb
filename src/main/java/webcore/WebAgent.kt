/*
 * Builder helpers for AgentWeb: from(activity) starts a builder through AgentWeb.with, and parent
 * and parentLayoutParams read and write the builder's view group and layout params.
 */
package webcore

import android.app.Activity
import android.view.ViewGroup
import com.just.agentweb.AgentWeb

/** AgentWeb (the stand-in in stubs/) and its builder under made-up names. */
typealias WebAgent = AgentWeb
typealias WebAgentBuilder = AgentWeb.AgentBuilder

fun AgentWeb.Companion.from(activity: Activity): AgentWeb.AgentBuilder = AgentWeb.with(activity)

var AgentWeb.AgentBuilder.parent: ViewGroup?
    get() = viewGroup
    set(value) { viewGroup = value }

var AgentWeb.AgentBuilder.parentLayoutParams: ViewGroup.LayoutParams?
    get() = layoutParams
    set(value) { layoutParams = value }
