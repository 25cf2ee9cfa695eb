package support

/** The outlined layout-node key-hash update (see [nodes.NodeUpdates]). */
typealias AppGlobals = nodes.NodeUpdates
