/*
 * Exposes the TestTag semantics key, which tags a node for UI tests.
 */
package androidx.compose.ui.semantics

/** Renamed SemanticsProperties: [y] is TestTag (the one String key the callers set). */
object F_2 {
    @JvmField val y: SemanticsPropertyKey<String> = SemanticsProperties.TestTag
}
