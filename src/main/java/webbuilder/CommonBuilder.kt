/*
 * Keeps an AgentWeb builder in an untyped field and wraps it in a PreAgentWeb on create. builder
 * must be set to an AgentBuilder first, or the cast throws.
 */
package webbuilder

import com.just.agentweb.AgentWeb

/**
 * AgentWeb's builder step under its made-up name, as the compiled code builds it (`CommonBuilder(4,
 * '\u0000')`, then `builder = ...`): creates the page from the builder it is given.
 */
class CommonBuilder(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") unused: Char) {
    var builder: Any? = null

    fun create(): AgentWeb.PreAgentWeb = AgentWeb.PreAgentWeb(builder as AgentWeb.AgentBuilder)
}
