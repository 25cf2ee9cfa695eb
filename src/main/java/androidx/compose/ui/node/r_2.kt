/*
 * Exposes the layout node factory and its setters as functions over Any, so code that cannot name
 * the node type can still create a node and set its modifier, locals, measure policy and key hash.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Renamed ComposeUiNode.Companion (ComposeUiNode is a published-internal type, so the node is
 * typed Any here): b Constructor, d SetModifier, e SetResolvedCompositionLocals,
 * f SetMeasurePolicy, g SetCompositeKeyHash.
 */
object r_2 {
    /**
     * The setters below expect a node made by b. The casts are unchecked, so a wrong node type
     * fails only when a setter runs.
     */
    @JvmField val b: D_2 = ComposeUiNode.Constructor as D_2
    @JvmField val d: (Any?, Modifier) -> Unit = ComposeUiNode.SetModifier as (Any?, Modifier) -> Unit
    @JvmField val e: (Any?, CompositionLocalMap) -> Unit =
        ComposeUiNode.SetResolvedCompositionLocals as (Any?, CompositionLocalMap) -> Unit
    @JvmField val f: (Any?, MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy as (Any?, MeasurePolicy) -> Unit
    @JvmField val g: m_2 = ComposeUiNode.SetCompositeKeyHash as m_2
}
