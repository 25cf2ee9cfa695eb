package webconfig

/** AgentWeb's builder step (see [webbuilder.CommonBuilder]) under another made-up name. */
typealias AgentConfigBuilder = webbuilder.CommonBuilder
