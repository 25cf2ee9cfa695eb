package layouts

/** The outlined layout-node updates (see [nodes.NodeUpdates]). */
typealias LayoutNodes = nodes.NodeUpdates
