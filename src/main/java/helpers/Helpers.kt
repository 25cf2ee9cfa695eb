/*
 * Four aliases name the same nodes.NodeUpdates. Helpers forwards to okio's buffer and to stdlib
 * roundToInt.
 */
package helpers

import kotlin.math.roundToInt
import okio.buffer

/** The outlined layout-node updates and content calls (see [nodes.NodeUpdates]). */
typealias ComposeHelpers = nodes.NodeUpdates
typealias ComposeNodeHelper = nodes.NodeUpdates
typealias ComposeNodes = nodes.NodeUpdates
typealias ComposerHelpers = nodes.NodeUpdates

/** Small outlined library calls: an okio buffered source, a rounded double. */
object Helpers {
    @JvmStatic
    fun buffer(source: okio.Source): okio.BufferedSource = source.buffer()

    /**
     * Ties round up, so 2.5 gives 3. NaN throws IllegalArgumentException.
     */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
