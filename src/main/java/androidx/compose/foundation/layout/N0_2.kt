/*
 * Exposes the library's internal RowScope singleton as a static field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

/** Renamed RowScopeInstance holder. */
object N0_2 {
    @JvmField val a: RowScope = RowScopeInstance
}
