/*
 * Exposes the library's internal BoxScope singleton as a static field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

/** Renamed BoxScopeInstance holder. */
object u_2 {
    @JvmField val a: BoxScope = BoxScopeInstance
}
