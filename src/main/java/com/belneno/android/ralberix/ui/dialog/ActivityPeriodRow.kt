/*
 * Composes one row of a two-part period input as a Compose content lambda that receives a
 * RowScope, a Composer and a change mask, choosing its layout from mode. With mode 0 the start
 * value goes to an EditableField with a remembered setter, and the end value sits inside a
 * clickable node whose handler gets context and endState. Any other mode shows two
 * SelectableFields whose handlers get context and both states. Handlers built from context are
 * rebuilt when the context instance changes, while the start setter is made once for its slot.
 */
package com.belneno.android.ralberix.ui.dialog
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.T0_2
import com.belneno.android.ralberix.activity.DialogAction
import com.belneno.android.ralberix.activity.DialogDismissAction
import com.belneno.android.ralberix.activity.ValueSetterLambda
import components.Layouts
import outline.ComposeOutlines
import shapes.Shapes
import modifiers.ClickModifiers
import widgets.InputFields

/**
 * Row content for the activity period input: mode 0 shows the date range
 * ("活动日期" … "至" …), any other mode shows the time range ("活动时段" … "至" …).
 */
class ActivityPeriodRow(
    @JvmField val context: Context,
    @JvmField val startState: MutableState<String>,
    @JvmField val endState: MutableState<String>,
    @JvmField val mode: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * The branch depends only on mode, which is a val, so one instance always composes the same
     * layout.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, intValue: Int) {
        when (mode) {
            0 -> {
                // When the mask carries no scope bits (intValue and 6 is 0), 4 or 2 is ORed in
                // depending on whether scope changed. The body is skipped only if the result
                // masked by 0x13 equals 18 and the composer is skipping. Example: intValue 16 with
                // an unchanged scope gives 16 or 2 = 18, and 18 and 0x13 = 18, so it skips. With a
                // changed scope it gives 16 or 4 = 20, and 20 and 0x13 = 16, so it recomposes.
                if (((if ((intValue and 6) == 0) intValue or (if (composer.changed(scope)) 4 else 2) else intValue) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = android.support.v4.media.session.b_2.C(15)
                    val labelColor = androidx.compose.ui.graphics.s_2.b
                    S1_2.b(
                        "活动日期", null, labelColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3462, 0, 131058,
                    )
                    // The same 5f gap goes to all three SpacerHeight calls in this branch: after
                    // the label, after the start field and after the separator.
                    val gap = 5f
                    Layouts.SpacerHeight(gap, null, composer, 6)
                    val companion = androidx.compose.ui.m_2.b
                    val modifier = scope.a(companion, 1.0f)
                    val value = startState.value
                    // This setter slot has no key, so the ValueSetterLambda built around
                    // startState is made once and then returned from the slot on every later pass.
                    composer.startReplaceGroup(931082828)
                    var setter = composer.rememberedValue()
                    val empty = androidx.compose.runtime.m_2.a
                    if (setter === empty) {
                        setter = ValueSetterLambda(startState as MutableState<Any?>, 6)
                        composer.updateRememberedValue(setter)
                    }
                    val onStartChange = setter as (String) -> Unit
                    composer.endReplaceGroup()
                    // The field shows startState.value and hands edits to onStartChange, which was
                    // built around startState.
                    InputFields.EditableField(modifier, false, 0L, value, null, null, onStartChange, composer, 1572912)
                    Layouts.SpacerHeight(gap, null, composer, 6)
                    S1_2.b(
                        "至", null, labelColor, android.support.v4.media.session.b_2.C(15), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058,
                    )
                    Layouts.SpacerHeight(gap, null, composer, 6)
                    // Only this end box adds O0_2.g with 30f to the scope.a modifier; the start
                    // field and both fields of the other modes use scope.a alone.
                    val endModifier = O0_2.g(scope.a(companion, 1.0f), 30f)
                    composer.startReplaceGroup(931096054)
                    // Unlike the start setter, this handler is rebuilt whenever context is a
                    // different instance than at the last composition, so it does not keep an
                    // older context.
                    val contextChanged = composer.changedInstance(context)
                    var endClick = composer.rememberedValue()
                    if (contextChanged || endClick === empty) {
                        endClick = DialogDismissAction(context, endState as MutableState<Any?>, 7)
                        composer.updateRememberedValue(endClick)
                    }
                    val onEndClick = endClick as Function0<Unit>
                    composer.endReplaceGroup()
                    val boxModifier = androidx.compose.foundation.s_2.f(
                        ClickModifiers.clickable(endModifier, onEndClick, composer, 0),
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F7F7F7")),
                        Shapes.rounded(4),
                    )
                    val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
                    // The key hash, the locals and the materialized boxModifier are read before
                    // the node starts, then written to it in the order policy, locals, key hash,
                    // modifier.
                    val keyHash = composer.D()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, boxModifier)
                    val constructor = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    // On first insertion a node is created from constructor, and later passes
                    // reuse it. The endNode after the end text closes it, which makes that text
                    // its child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, locals, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    // The key hash is written only when inserting or when the remembered value
                    // differs, so an unchanged recomposition skips the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.updateComposerKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    val endValue = endState.value
                    val baseStyle = composer.L(S1_2.a) as T0_2
                    val endFontSize = android.support.v4.media.session.b_2.C(13)
                    // The end text differs from the labels: it passes 1 where they pass 0 and
                    // brings its own style. That style is built from the style read through
                    // L(S1_2.a), with the color parsed from #FF2625 and size b_2.C(13).
                    S1_2.b(
                        endValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        T0_2.a(
                            baseStyle, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2625")), endFontSize, null,
                            null, null, 0L, 3, 0L, null, null, 16744444,
                        ),
                        composer, 0, 3072, 57342,
                    )
                    composer.endNode()
                }
            }
            else -> {
                if (((if ((intValue and 6) == 0) intValue or (if (composer.changed(scope)) 4 else 2) else intValue) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = android.support.v4.media.session.b_2.C(15)
                    val labelColor = androidx.compose.ui.graphics.s_2.b
                    S1_2.b(
                        "活动时段", null, labelColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3462, 0, 131058,
                    )
                    val gap = 5f
                    Layouts.SpacerHeight(gap, null, composer, 6)
                    val companion = androidx.compose.ui.m_2.b
                    val modifier = scope.a(companion, 1.0f)
                    val value = startState.value
                    // Both handlers in this branch are DialogAction over context and both states,
                    // with 1 for start and 2 for end, and each is rebuilt when the context
                    // instance changes.
                    composer.startReplaceGroup(931180209)
                    val contextChanged = composer.changedInstance(context)
                    var startClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.m_2.a
                    if (contextChanged || startClick === empty) {
                        startClick = DialogAction(context, startState, endState, 1)
                        composer.updateRememberedValue(startClick)
                    }
                    val onStartClick = startClick as Function0<Unit>
                    composer.endReplaceGroup()
                    // No setter is passed here, so this field only shows startState.value and
                    // calls onStartClick; any change to either state comes from DialogAction.
                    InputFields.SelectableField(modifier, value, onStartClick, composer, 0)
                    Layouts.SpacerHeight(gap, null, composer, 6)
                    S1_2.b(
                        "至", null, labelColor, android.support.v4.media.session.b_2.C(15), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058,
                    )
                    Layouts.SpacerHeight(gap, null, composer, 6)
                    val endModifier = scope.a(companion, 1.0f)
                    val endValue = endState.value
                    composer.startReplaceGroup(931208817)
                    val contextChangedForEnd = composer.changedInstance(context)
                    var endClick = composer.rememberedValue()
                    if (contextChangedForEnd || endClick === empty) {
                        endClick = DialogAction(context, startState, endState, 2)
                        composer.updateRememberedValue(endClick)
                    }
                    val onEndClick = endClick as Function0<Unit>
                    composer.endReplaceGroup()
                    InputFields.SelectableField(endModifier, endValue, onEndClick, composer, 0)
                }
            }
        }
    }
}
