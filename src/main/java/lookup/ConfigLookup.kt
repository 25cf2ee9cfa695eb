/*
 * Reads one semantics property from a SemanticsConfiguration, giving null when that key was never
 * set on it.
 */
package lookup

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull

/** Compose's SemanticsConfiguration.getOrNull(key) under a made-up name. */
object ConfigLookup {
    @JvmStatic
    fun <T> getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? = config.getOrNull(key)
}
