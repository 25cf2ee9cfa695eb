/*
 * Draws the frame around a search text field: a bordered outer box holds a row, and the row holds
 * an element built from a resource id, a weighted box and, nested inside that box, a gradient
 * button box with the search label. It is called like a composable lambda with the inner text
 * field, the Composer and change flags. It either skips when nothing changed or emits its four
 * layout nodes by hand. Every node goes through the same steps: start a reusable node, create or
 * reuse it, then apply measure policy, composition locals, composite key hash and modifier. The
 * query state decides whether the hint string is emitted, and together with the view model it
 * feeds the remembered DeferredAction given to the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belneno.android.ralberix.ui.page
import androidx.compose.ui.j
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.graphics.Color
import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.w_2
import brushes.Brushes
import com.belneno.android.ralberix.activity.DeferredAction
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel
import errors.Errors
import nodes.NodeUpdates
import shapes.CornerShapes

/**
 * Implements Function3 so an instance can be passed where a three-argument composable lambda is
 * expected; query and viewModel are captured for the hint check and the search action.
 */
class SearchFieldDecorator(
    val query: MutableState<String>,
    val viewModel: LoadMoreViewModel
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(innerTextFieldArg: Any?, composerArg: Any?, changedArg: Any?) {
        // The casts fix the argument order: inner text field as a two-argument function, then the
        // Composer, then the flags as a Number; any other type fails with ClassCastException.
        val innerTextField = innerTextFieldArg as Function2<Any?, Any?, Any?>
        val composer = composerArg as Composer
        val changedValue = (changedArg as Number).toInt()
        // When the caller left the parameter bits under mask 6 unset, they are filled from
        // changedInstance: 4 if innerTextField is a different instance, 2 if it is the same.
        // Example: flags 16 with the same field become 18.
        val changed = if ((changedValue and 6) == 0) changedValue or (if (composer.changedInstance(innerTextField)) 4 else 2) else changedValue
        // Skips only when bits 16 and 2 are set, bit 1 is clear and the composer allows skipping:
        // 18 skips, while 20 (changed field) gives 20 and 19 = 16 and runs the body.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = androidx.compose.ui.m_2.b
            val modifier = androidx.compose.foundation.layout.O0_2.g(baseModifier, 30f)
            val borderColor = w_2.c(2063532032)
            // One radius feeds both the outer border shape and the button's gradient shape, so
            // changing it changes both corners together.
            val cornerRadius = 15f
            val modifier1 = androidx.compose.foundation.y_2.a(modifier, 0.5f, borderColor, CornerShapes.rounded(cornerRadius))
            val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
            // The key hash, locals map and materialized modifier are gathered before the node is
            // started and written into it right after it is created or reused.
            val compositeKeyHash = composer.D()
            val map = composer.currentCompositionLocalMap
            val modifier2 = androidx.compose.ui.p_2.c(composer, modifier1)
            val nodeConstructor = androidx.compose.ui.node.r_2.b
            // Outer bordered box node
            if (composer.applier == null) {
                // Emitting a node needs an applier; without one this path ends in a
                // NullPointerException.
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // On first composition a new node is built from nodeConstructor; on recomposition the
            // node already in the slot is reused, and the setters below are applied to it either
            // way.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(composer, policy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(composer, map, setLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.r_2.g
            // The hash is written only on insertion or when the remembered value differs from the
            // current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeUpdates.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(composer, modifier2, setModifier)
            val verticalAlignment = androidx.compose.ui.c_2.k
            val modifier3 = androidx.compose.foundation.layout.O0_2.b(baseModifier, 1.0f)
            val rowPolicy = androidx.compose.foundation.layout.K0_2.a(
                androidx.compose.foundation.layout.k_2.a,
                verticalAlignment,
                composer,
                48
            )
            // The row repeats the box's emission steps with its own policy, hash, locals and
            // modifier, reusing the setter references taken for the outer box.
            val rowKeyHash = composer.D()
            val map1 = composer.currentCompositionLocalMap
            val modifier4 = androidx.compose.ui.p_2.c(composer, modifier3)
            // Row node holding the icon, the text field and the search button
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, map1, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeUpdates.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, modifier4, setModifier)
            androidx.compose.foundation.layout.b_2.b(
                composer,
                androidx.compose.foundation.layout.O0_2.n(baseModifier, 7.5f)
            )
            androidx.compose.foundation.s_2.b(
                b_2.G(2131689692, 0, composer),
                null,
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                124
            )
            androidx.compose.foundation.layout.b_2.b(
                composer,
                androidx.compose.foundation.layout.O0_2.n(baseModifier, 6f)
            )
            if (!(1.0f > 0.0)) {
                Errors.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement with weight 1.0 and fill true lets this box take the row space
            // left over by the other children.
            val modifier5 = androidx.compose.foundation.layout.O0_2.b(LayoutWeightElement(1.0f, true), 1.0f)
                .j(VerticalAlignElement(verticalAlignment))
            val policy1 = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.d, false)
            val fieldKeyHash = composer.D()
            val map2 = composer.currentCompositionLocalMap
            val modifier6 = androidx.compose.ui.p_2.c(composer, modifier5)
            // Weighted box holding the placeholder and the inner text field
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, policy1, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, map2, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != fieldKeyHash) {
                NodeUpdates.applyCompositeKeyHash(fieldKeyHash, composer, fieldKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, modifier6, setModifier)
            val boxScope = androidx.compose.foundation.layout.u_2.a
            // The replace group brackets the conditional hint, so the composer sees the same group
            // whether or not the hint is emitted.
            composer.startReplaceGroup(-1094231582)
            // Reading query.value during composition subscribes this scope to the state; the hint
            // is emitted only for an empty string and is gone once the query has one character.
            if (query.value.length == 0) {
                S1_2.b(
                    "搜索用户id",
                    null,
                    w_2.c(Color.parseColor("#999999")),
                    b_2.C(12),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3078,
                    0,
                    131058
                )
            }
            composer.endReplaceGroup()
            // The inner text field is emitted after the hint in the same box and gets only its own
            // flag bits, those under mask 0xe.
            innerTextField.invoke(composer, changed and 0xe)
            // No endNode comes before this point, so the button box becomes a child of the
            // weighted box, placed through boxScope with c_2.f.
            val modifier7 = androidx.compose.foundation.layout.b_2.u(
                androidx.compose.foundation.layout.O0_2.g(
                    boxScope.c(baseModifier, androidx.compose.ui.c_2.f),
                    25f
                ),
                0.0f,
                0.0f,
                3f,
                0.0f,
                11
            )
            // Two stops are filled in order, start then end, and the array is turned into a list
            // for the gradient brush.
            val gradientColors = arrayOfNulls<androidx.compose.ui.graphics.s_2>(2)
            val startColor = w_2.c(Color.parseColor("#FF423F"))
            gradientColors[0] = androidx.compose.ui.graphics.s_2(startColor)
            val endColor = w_2.c(Color.parseColor("#FF1919"))
            gradientColors[1] = androidx.compose.ui.graphics.s_2(endColor)
            val modifier8 = androidx.compose.foundation.s_2.e(
                modifier7,
                Brushes.gradient(kotlin.collections.p_2.v(gradientColors)),
                CornerShapes.rounded(cornerRadius),
                4
            )
            val policy2 = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
            val buttonKeyHash = composer.D()
            val map3 = composer.currentCompositionLocalMap
            val modifier9 = androidx.compose.ui.p_2.c(composer, modifier8)
            // Gradient box of the search button
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, policy2, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, map3, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                NodeUpdates.applyCompositeKeyHash(buttonKeyHash, composer, buttonKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, modifier9, setModifier)
            val fontSize = b_2.C(12)
            val textColor = androidx.compose.ui.graphics.s_2.d
            val modifier10 = androidx.compose.foundation.layout.b_2.s(baseModifier, 10.5f, 0.0f, 2)
            composer.startReplaceGroup(-1507697227)
            val viewModelChanged = composer.changedInstance(viewModel)
            var onSearch = composer.rememberedValue()
            // The action is kept in the composer's slot and rebuilt only when the viewModel
            // instance changed or the slot holds m_2.a; it is keyed on viewModel alone, with query
            // captured when it is built.
            if (viewModelChanged || onSearch === androidx.compose.runtime.m_2.a) {
                onSearch = DeferredAction(7, viewModel, query)
                composer.updateRememberedValue(onSearch)
            }
            val onSearchClick = onSearch as Function0<Unit>
            composer.endReplaceGroup()
            // The remembered action goes in as the fifth argument of s_2.j on the label's
            // modifier.
            S1_2.b(
                "搜索",
                androidx.compose.foundation.s_2.j(modifier10, false, null, null, onSearchClick, 7),
                textColor,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3462,
                0,
                131056
            )
            // The four endNode calls close, innermost first, the button box, the weighted box, the
            // row and the outer box; adding or dropping one would unbalance the node tree.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
