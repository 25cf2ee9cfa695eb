/*
 * Builds Compose Constraints and returns its backing Long. The file-level suppressions let the
 * code read that member of Constraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import androidx.compose.ui.unit.Constraints

/** Constraints(minWidth, maxWidth, minHeight, maxHeight) of Compose, returned packed as the callers hold it. */
object ConstraintsFactory {
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value
}
