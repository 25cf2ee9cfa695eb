/*
 * Draws one entry of a location card inside a column: an outer layout node showing the current
 * location's name and, nested in it, a node with a fixed red label. The nested node's modifier
 * carries a remembered LocationConfirmAction. Both nodes are emitted directly through the
 * Composer, so each startReusableNode must be closed by an endNode in reverse order. The name is
 * read from the LocationUiState in expandedState on each run, while the action is recreated only
 * when that state object or the activity changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.belneno.android.ralberix.activity
import androidx.compose.ui.j
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import com.tencent.map.geolocation.TencentLocation
import com.belneno.android.ralberix.viewmodel.LocationUiState

/**
 * expandedState must hold a LocationUiState, or the cast where the location is read throws.
 */
class LocationCardContent(
    @JvmField val expandedState: MutableState<*>,
    @JvmField val activity: LocationActivity
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, intValue: Int) {
        // When the masked flags equal 16 and the composer allows skipping, nothing is emitted and
        // composition jumps to the group end, keeping the earlier nodes.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.m_2.b
            val rowModifier: Modifier = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.layout.O0_2.e(companion, 1.0f), 0.0f, 11f, 1
            )
            val centerVertically = androidx.compose.ui.c_2.k
            val rowMeasurePolicy = androidx.compose.foundation.layout.K0_2.a(
                androidx.compose.foundation.layout.k_2.e, centerVertically, composer, 54
            )
            val compositeKeyHash = composer.D()
            val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier: Modifier = androidx.compose.ui.p_2.c(composer, rowModifier)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            // Both nodes need an applier. Without one, c_2.k() is called and a
            // NullPointerException is thrown.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // createNode runs on first insertion and useNode on later runs. The four setters that
            // follow apply the measure policy, locals, key hash and modifier to that node.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(composer, compositionLocalMap, setLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                C.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(composer, materializedModifier, setModifier)

            val state = expandedState
            // A null location shows an empty string, so the text is still emitted.
            val location: TencentLocation? = (state.value as LocationUiState).location
            val selectedName: String = location?.name ?: ""
            val color = androidx.compose.ui.graphics.s_2.b
            val fontSizeVal = android.support.v4.media.session.b_2.C(13)
            val alignMod = VerticalAlignElement(centerVertically)
            val horizontalPadding = 10f
            androidx.compose.material3.S1_2.b(
                selectedName,
                androidx.compose.foundation.layout.O0_2.o(
                    androidx.compose.foundation.layout.b_2.o(alignMod, horizontalPadding, 0.0f, 2),
                    Float.NaN,
                    225f
                ),
                color,
                fontSizeVal,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer,
                3456, 3120, 120816
            )

            // The remember block sits in its own replaceable group, so its slot lookup stays
            // aligned between runs.
            composer.startReplaceGroup(-2085249720)
            // A change to either value discards the remembered action. Otherwise the same
            // LocationConfirmAction, built with 2 as its third argument, is reused.
            val z1 = composer.changed(state) or composer.changedInstance(activity)
            var obj: Any? = composer.rememberedValue()
            if (z1 || obj === androidx.compose.runtime.m_2.a) {
                obj = LocationConfirmAction(state as MutableState<Any?>, activity, 2)
                composer.updateRememberedValue(obj)
            }
            val onClick = obj as Function0<Unit>
            composer.endReplaceGroup()

            // onClick enters the modifier chain through Q1.d_2.k before the width and alignment
            // elements are added.
            val outerMod: Modifier = androidx.compose.foundation.layout.b_2.u(
                androidx.compose.foundation.layout.O0_2.e(
                    Q1.d_2.k(companion, onClick, composer, 6), 1.0f
                ).j(VerticalAlignElement(centerVertically)),
                0.0f,
                0.0f,
                horizontalPadding,
                0.0f,
                11
            )

            // This second node is started while the first is still open, so it becomes its child.
            // It reuses nodeFactory and the setters taken for the first node.
            val row2Policy = androidx.compose.foundation.layout.K0_2.a(
                androidx.compose.foundation.layout.k_2.b, androidx.compose.ui.c_2.j, composer, 6
            )
            val compositeKeyHash2 = composer.D()
            val compositionLocalMap2: CompositionLocalMap = composer.currentCompositionLocalMap
            val rowMod: Modifier = androidx.compose.ui.p_2.c(composer, outerMod)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, row2Policy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, compositionLocalMap2, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
                C.a_2.v(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, rowMod, setModifier)

            // The label's text and its colour, parsed from the hex string, are fixed and do not
            // depend on state.
            androidx.compose.material3.S1_2.b(
                "使用当前定位",
                null,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF1C1C")),
                android.support.v4.media.session.b_2.C(13),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                3078, 3072, 122866
            )

            // The first endNode closes the inner node and the second closes the outer one.
            // Dropping either leaves the composer inside an open node.
            composer.endNode()
            composer.endNode()
        }
    }
}
