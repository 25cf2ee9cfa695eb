/*
 * Two aliases for nodes.NodeUpdates: both names mean the same type.
 */
package compose

/** The outlined layout-node updates (see [nodes.NodeUpdates]). */
typealias ComposeNodeHelper = nodes.NodeUpdates
typealias ComposeNodeHelpers = nodes.NodeUpdates
