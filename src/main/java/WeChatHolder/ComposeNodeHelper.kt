package WeChatHolder

/** The outlined layout-node updates (see [nodes.NodeUpdates]). */
typealias ComposeNodeHelper = nodes.NodeUpdates
