package composing

/** The outlined layout-node updates (see [nodes.NodeUpdates]). */
typealias ComposerHelpers = nodes.NodeUpdates
