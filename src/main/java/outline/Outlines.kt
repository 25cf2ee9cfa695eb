/*
 * More names for NodeUpdates; every call through them reaches the same methods.
 */
package outline

/** The outlined layout-node updates and content calls (see [nodes.NodeUpdates]). */
typealias ComposeOutlines = nodes.NodeUpdates
typealias ComposerOutline = nodes.NodeUpdates
typealias LayoutOutlines = nodes.NodeUpdates
