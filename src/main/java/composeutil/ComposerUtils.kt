package composeutil

/** The outlined layout-node updates (see [nodes.NodeUpdates]). */
typealias ComposerUtils = nodes.NodeUpdates
