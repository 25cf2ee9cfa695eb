package util

/** The outlined layout-node updates (see [nodes.NodeUpdates]). */
typealias ComposeNodes = nodes.NodeUpdates
