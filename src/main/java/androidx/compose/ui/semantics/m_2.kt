package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

/** Renamed SemanticsModifierKt. */
object m_2 {
    /** semantics(Modifier, mergeDescendants, properties); the properties block as Any, as the callers hold it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Any): Modifier =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}
