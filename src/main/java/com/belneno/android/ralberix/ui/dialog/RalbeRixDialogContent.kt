/*
 * Builds Compose content for several dialog and panel blocks by calling the Composer directly, one
 * Function3 instance per block, with invoke branching on caseIndex to emit that block's texts,
 * spacers, images and clickable nodes. Each branch takes the same path: cast p2 to Composer and p3
 * to the changed flags, bypass the whole block through skipToGroupEnd when the flags and
 * composer.skipping allow, and otherwise emit its children in a fixed order. Click handlers are
 * BindStateAction objects built from a number chosen per handler and the shared state. Each is
 * stored once in the composition through rememberedValue and updateRememberedValue and reused on
 * later recompositions. Labels, colors and optional items are picked by comparing state.e() with
 * small constants. The companion's ModeContent is an ordinary @Composable that emits two clickable
 * Boxes wired to ViewModelStateCallback instances.
 */
package com.belneno.android.ralberix.ui.dialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.e
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.i
import androidx.compose.ui.text.h
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.f
import androidx.compose.ui.text.d
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.k0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Q_2
import androidx.compose.ui.text.J0_2
import androidx.compose.ui.text.T0_2
import com.belneno.android.ralberix.activity.BindStateAction
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import app.util.ClickableHelper
import nodes.ComposeNodeHelper
import app.ui.cards.ComposableLayouts

/**
 * Composable content blocks of the dine-dash dialogs; [caseIndex] selects which block is drawn
 * and [state] is the int state that block reads and updates.
 */
class RalbeRixDialogContent(
    @JvmField val caseIndex: Int,
    @JvmField val state: MutableIntState
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Called by the composition with p1 as the receiver scope (cast only in cases 3 to 5), p2 as
     * the Composer and p3 as the changed flags. All seven branches return n4.t_2.a. A p2 that is
     * not a Composer, or a p3 that is null or not a Number, makes the cast throw before anything
     * is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // caseIndex is fixed at construction, so one instance always draws the same block. Any
        // value other than 0 to 5, such as 6 or -1, falls into the else branch.
        when (caseIndex) {
            // Step two of the ordering guide.
            0 -> {
                // In these branches p1 is never read.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When changed masked with 0x11 equals 16 and composer.skipping is true, composer.skipToGroupEnd()
                // is called instead and nothing below runs, so this state is only read while the
                // block is not bypassed.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same key is looked up again through composer.L for the second text, so
                    // both styles start from the same base.
                    val textStyleLocal = S1_2.a
                    val baseStyle = composer.L(textStyleLocal) as T0_2
                    val textColor = androidx.compose.ui.graphics.s_2.d
                    // textColor is shared by this title, the following text and the 8f item below,
                    // so one change recolors all three.
                    S1_2.b("第二步：进入外卖店铺下单", null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        T0_2.a(baseStyle, textColor, android.support.v4.media.session.b_2.C(21),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 6, 0, 65534)
                    ComposableLayouts.verticalSpacer(12f, null, composer, 6)
                    // Fragments are added to notice strictly in call order. Whatever is added
                    // between notice.h and notice.f is bracketed by the value h returned, and here
                    // that is only the second fragment.
                    val notice = androidx.compose.ui.text.d_2()
                    notice.d("活动名额有限")
                    val highlight = notice.h(J0_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FFF7BC")), 0L, null,
                        null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                    // The try/finally makes sure notice.f(highlight) runs even if the call inside
                    // throws, so every h is paired with its f and the builder is not left with an
                    // open bracket.
                    try {
                        notice.d("请当天内下单")
                    } finally {
                        notice.f(highlight)
                    }
                    // notice.i() is called only after the bracket is closed, so the result holds
                    // both fragments.
                    S1_2.c(notice.i(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        T0_2.a(composer.L(textStyleLocal) as T0_2, textColor, android.support.v4.media.session.b_2.C(15), null, null,
                            null, 0L, 0, 0L, null, null, 16777212), composer, 0, 0, 131070)
                    // smallGap is used twice: as the spacer value here and as the last argument of
                    // b_2.r when the button modifier is built.
                    val smallGap = 6f
                    ComposableLayouts.verticalSpacer(smallGap, null, composer, 6)
                    val modifierCompanion = androidx.compose.ui.m_2.b
                    // The 8f item and the 2f items in the loop below all use the same o.d_2.a and
                    // rectangle arguments and differ only in size and color.
                    val dot: Modifier = androidx.compose.ui.draw.f.b(O0_2.k(modifierCompanion, 8f), o.d_2.a)
                    val rectangle = androidx.compose.ui.graphics.w_2.a
                    androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.s_2.f(dot, textColor, rectangle),
                        composer, 0)
                    ComposableLayouts.verticalSpacer(4f, null, composer, 6)
                    // The replace group wraps the fixed loop so its sixteen calls sit in one group
                    // with its own key. Giving this group a different key would stop it matching
                    // the earlier composition.
                    composer.startReplaceGroup(1287358887)
                    // Eight passes, each making one 2f item and one 2f spacer, so the loop always
                    // emits sixteen calls. The count does not depend on state.
                    repeat(8) {
                        val dotSize = 2f
                        androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.s_2.f(androidx.compose.ui.draw.f.b(O0_2.k(modifierCompanion,
                            dotSize), o.d_2.a), androidx.compose.ui.graphics.s_2.d, rectangle), composer, 0)
                        ComposableLayouts.verticalSpacer(dotSize, null, composer, 6)
                    }
                    composer.endReplaceGroup()
                    val contentScale: Q_2 = androidx.compose.ui.layout.l_2.f
                    // Cases 0 and 1 differ here only in the resource id and the last numeric
                    // argument: 107f in this case and 129.5f in case 1.
                    ComposableLayouts.scaledImage(2131689528, O0_2.g(O0_2.e(modifierCompanion, 1.0f), 107f), contentScale, composer, 432, 0)
                    ComposableLayouts.verticalSpacer(30f, null, composer, 6)
                    val buttonColor = androidx.compose.ui.graphics.s_2.d
                    // The same corner value feeds both o.d_2.a calls in the chain, so the border
                    // shape and the fill shape stay identical.
                    val corner = 17.5f
                    val buttonModifier: Modifier = androidx.compose.foundation.layout.b_2.r(androidx.compose.foundation.s_2.f(androidx.compose.foundation.y_2.a(modifierCompanion,
                        1f, buttonColor, o.d_2.a(corner)), androidx.compose.ui.graphics.s_2.c(0.13f, buttonColor), o.d_2.a(corner)), 13f,
                        smallGap)
                    // The replace group around the remember keeps the slot for the click action at
                    // a stable place in the slot table.
                    composer.startReplaceGroup(1287390131)
                    // On first composition the slot holds androidx.compose.runtime.m_2.a, so a new
                    // BindStateAction is created and stored. Later recompositions get the same
                    // instance back, so the click modifier is not rebuilt with a fresh lambda each
                    // time.
                    var onNext: Any? = composer.rememberedValue()
                    if (onNext === androidx.compose.runtime.m_2.a) {
                        // The number passed to BindStateAction is the only thing that tells one
                        // handler in this class from another. Across the cases the numbers are 3,
                        // 4, 6, 7, 8, 9, 10, 11, 12, 15 and 16, with no repeats.
                        onNext = BindStateAction(3, state)
                        composer.updateRememberedValue(onNext)
                    }
                    // The cast assumes the slot only ever holds what this group stored. Any other
                    // object there would throw ClassCastException.
                    val nextAction = onNext as Function0<Unit>
                    composer.endReplaceGroup()
                    // The clickable result wraps the whole button node below, not just its label,
                    // so taps anywhere in the padded area reach nextAction.
                    val clickableModifier = ClickableHelper.clickable(buttonModifier, nextAction, composer, 48)
                    // The measure policy, composer.D() result, locals and materialized modifier
                    // are all captured before the node is started. They are then passed to the
                    // node with the c_2.s calls, in that order.
                    val boxPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e,
                        false)
                    val keyHash = composer.D()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, clickableModifier)
                    val constructor = androidx.compose.ui.node.r_2.b
                    // The applier has to be checked before startReusableNode. Otherwise the node
                    // would be opened and never closed.
                    if (composer.applier == null) {
                        // Reports an invalid applier; never returns normally.
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    // createNode is only valid while composer.inserting is true. On recomposition
                    // the existing node is reused through useNode, so its children keep their
                    // slots.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, boxPolicy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    // reconcileNode runs when the node is new, or when the stored value no longer
                    // equals keyHash. When nothing changed between recompositions the call is
                    // skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelper.reconcileNode(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    // The label is emitted after the c_2.s calls and before endNode, so it becomes
                    // the only child of the clickable node.
                    S1_2.b("下一步（2/3）", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null,
                        T0_2.a(composer.L(S1_2.a) as T0_2, buttonColor, android.support.v4.media.session.b_2.C(16),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 6, 0, 65534)
                    // endNode closes the node opened by startReusableNode. Leaving it out would
                    // unbalance the composer's node stack for everything emitted afterwards.
                    composer.endNode()
                }
                // Reached both after skipToGroupEnd and after full emission, so callers get the
                // same result either way.
                return n4.t_2.a
            }
            // Step one of the ordering guide.
            1 -> {
                // Case 1 has the same layout as case 0, in the same order. Only the title, the
                // three text fragments, the image id and size, the action number and the button
                // label differ.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textStyleLocal = S1_2.a
                    val baseStyle = composer.L(textStyleLocal) as T0_2
                    val textColor = androidx.compose.ui.graphics.s_2.d
                    S1_2.b("第一步：前往美团外卖", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        T0_2.a(baseStyle, textColor, android.support.v4.media.session.b_2.C(21),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 6, 0, 65534)
                    ComposableLayouts.verticalSpacer(12f, null, composer, 6)
                    // Three fragments: only the middle one lies between notice.h and notice.f. The
                    // third is added after the bracket is closed, so it is not covered by
                    // highlight.
                    val notice = androidx.compose.ui.text.d_2()
                    notice.d("领最高")
                    val highlight = notice.h(J0_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FFF7BB")), 0L, null,
                        null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                    try {
                        notice.d("39元")
                    } finally {
                        notice.f(highlight)
                    }
                    notice.d("外卖红包")
                    S1_2.c(notice.i(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        T0_2.a(composer.L(textStyleLocal) as T0_2, textColor, android.support.v4.media.session.b_2.C(15), null, null,
                            null, 0L, 0, 0L, null, null, 16777212), composer, 0, 0, 131070)
                    val smallGap = 6f
                    ComposableLayouts.verticalSpacer(smallGap, null, composer, 6)
                    val modifierCompanion = androidx.compose.ui.m_2.b
                    val dot: Modifier = androidx.compose.ui.draw.f.b(O0_2.k(modifierCompanion, 8f), o.d_2.a)
                    val rectangle = androidx.compose.ui.graphics.w_2.a
                    androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.s_2.f(dot, textColor, rectangle),
                        composer, 0)
                    ComposableLayouts.verticalSpacer(4f, null, composer, 6)
                    composer.startReplaceGroup(1287456487)
                    repeat(8) {
                        val dotSize = 2f
                        androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.s_2.f(androidx.compose.ui.draw.f.b(O0_2.k(modifierCompanion,
                            dotSize), o.d_2.a), androidx.compose.ui.graphics.s_2.d, rectangle), composer, 0)
                        ComposableLayouts.verticalSpacer(dotSize, null, composer, 6)
                    }
                    composer.endReplaceGroup()
                    val contentScale: Q_2 = androidx.compose.ui.layout.l_2.f
                    // Same call as in case 0 but with 129.5f, so the two steps lay out their
                    // images differently.
                    ComposableLayouts.scaledImage(2131689527, O0_2.g(O0_2.e(modifierCompanion, 1.0f), 129.5f), contentScale, composer, 432, 0)
                    ComposableLayouts.verticalSpacer(30f, null, composer, 6)
                    val buttonColor = androidx.compose.ui.graphics.s_2.d
                    val corner = 17.5f
                    val buttonModifier: Modifier = androidx.compose.foundation.layout.b_2.r(androidx.compose.foundation.s_2.f(androidx.compose.foundation.y_2.a(modifierCompanion,
                        1f, buttonColor, o.d_2.a(corner)), androidx.compose.ui.graphics.s_2.c(0.13f, buttonColor), o.d_2.a(corner)), 13f,
                        smallGap)
                    composer.startReplaceGroup(1287487795)
                    var onNext: Any? = composer.rememberedValue()
                    if (onNext === androidx.compose.runtime.m_2.a) {
                        // Action number 4 goes with the "下一步（1/3）" button, while case 0 uses 3 for
                        // "下一步（2/3）".
                        onNext = BindStateAction(4, state)
                        composer.updateRememberedValue(onNext)
                    }
                    val nextAction = onNext as Function0<Unit>
                    composer.endReplaceGroup()
                    val clickableModifier = ClickableHelper.clickable(buttonModifier, nextAction, composer, 48)
                    val boxPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e,
                        false)
                    val keyHash = composer.D()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, clickableModifier)
                    val constructor = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        // Reports an invalid applier; never returns normally.
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, boxPolicy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelper.reconcileNode(keyHash, composer, keyHash, setKeyHash)
                    }
                    // As in case 0, the materialized modifier is passed last, after the policy,
                    // locals and reconcile step, and just before the label child.
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    S1_2.b("下一步（1/3）", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null,
                        T0_2.a(composer.L(S1_2.a) as T0_2, buttonColor, android.support.v4.media.session.b_2.C(16),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 6, 0, 65534)
                    composer.endNode()
                }
                return n4.t_2.a
            }
            // Title row with the remaining quota.
            2 -> {
                // Has no remembered values and no nodes of its own. It only emits two texts with a
                // spacer between them.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The integer flags differ from the later text call (200070 against 3072)
                    // because this call also passes a font weight and a different set of
                    // arguments.
                    S1_2.b("修改活动", null, androidx.compose.ui.graphics.s_2.b,
                        android.support.v4.media.session.b_2.C(18), null, androidx.compose.ui.text.font.l_2.h,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                    ComposableLayouts.horizontalSpacer(10f, null, composer, 6)
                    // The number comes from state.e() at composition time and is joined into the
                    // string. For example, if it returns 5 the text is "剩余5活动名额". Because state is
                    // read here, a change to it recomposes this block.
                    S1_2.b("剩余" + state.e() + "活动名额", null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2524")),
                        android.support.v4.media.session.b_2.C(15), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131058)
                }
                return n4.t_2.a
            }
            // Shop category header with the expand / collapse toggle.
            3 -> {
                // Cases 3 to 5 receive a RowScope in p1 and pass it to scope.a when building
                // modifiers, so they must be invoked with that receiver.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If bit 6 of changed is clear, the scope's stability is unknown. Either 4
                // (composer.changed(scope) is true) or 2 is added, so the bypass test below sees a
                // definite value.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // Worked example: with changed = 16 and its low three bits clear, dirty becomes 18
                // or 20. For 18, 18 and 0x13 is 18, so the block can be bypassed. For 20, 20 and
                // 0x13 is 16, so it always recomposes.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = android.support.v4.media.session.b_2.C(14)
                    val bold = androidx.compose.ui.text.font.l_2.h
                    // The title color is built from a long value rather than a parsed string,
                    // unlike the other colors in this class.
                    val titleColor = androidx.compose.ui.graphics.w_2.d(4278190080L)
                    val modifierCompanion = androidx.compose.ui.m_2.b
                    S1_2.b("店铺品类", scope.a(modifierCompanion, 1.0f), titleColor, fontSize, null, bold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 200070, 0, 131024)
                    // Below 2 only the title shows. At exactly 2 the label reads "展开" with a
                    // clickable image beside it. At 3 or more (say 5) the label reads "收起" and a
                    // tinted, non-clickable icon follows.
                    if (state.e() >= 2) {
                        val toggleLabel = if (state.e() == 2) "展开" else "收起"
                        val labelSize = android.support.v4.media.session.b_2.C(12)
                        val labelColor = androidx.compose.ui.graphics.w_2.d(4294907928L)
                        // This remember happens only when state.e() is at least 2. If the value
                        // drops below 2, the group and its stored action leave the composition,
                        // and a new BindStateAction(6, state) is built when the toggle returns.
                        composer.startReplaceGroup(-921771942)
                        var toggle: Any? = composer.rememberedValue()
                        // empty is kept in a local so the nested remember for action 7 below
                        // compares against the same object.
                        val empty: k0_2 = androidx.compose.runtime.m_2.a
                        if (toggle === empty) {
                            toggle = BindStateAction(6, state)
                            composer.updateRememberedValue(toggle)
                        }
                        val toggleAction = toggle as Function0<Unit>
                        composer.endReplaceGroup()
                        // The click modifier is attached to the label text itself, so only the
                        // label area reacts to action 6.
                        S1_2.b(toggleLabel, ClickableHelper.clickable(modifierCompanion, toggleAction, composer, 54), labelColor, labelSize, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 3456, 0, 131056)
                        ComposableLayouts.horizontalSpacer(2f, null, composer, 6)
                        if (state.e() == 2) {
                            // The two branches use different replace-group keys. Switching between
                            // 2 and a higher value therefore replaces the arrow content instead of
                            // reusing the other branch's slots.
                            composer.startReplaceGroup(1490048882)
                            val arrowModifier: Modifier = O0_2.l(modifierCompanion, 10f, 6f)
                            // The nested group holds action 7. It exists only while the 2 branch
                            // is composed, so the stored action is dropped and rebuilt when the
                            // branch is left and re-entered.
                            composer.startReplaceGroup(-921757110)
                            var expand: Any? = composer.rememberedValue()
                            if (expand === empty) {
                                expand = BindStateAction(7, state)
                                composer.updateRememberedValue(expand)
                            }
                            val expandAction = expand as Function0<Unit>
                            composer.endReplaceGroup()
                            // The clickable is built on arrowModifier, giving the image a separate
                            // tap target with action 7 in addition to the label's action 6.
                            ComposableLayouts.image(2131689766, 0, 0, composer, ClickableHelper.clickable(arrowModifier, expandAction, composer, 54))
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1490465398)
                            val arrowColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF1818"))
                            // This branch registers no click, so above 2 only the label is
                            // tappable.
                            ComposableLayouts.tintedIcon(2131689481, O0_2.l(modifierCompanion, 10f, 6f), arrowColor, composer, 48, 0)
                            composer.endReplaceGroup()
                        }
                    }
                }
                return n4.t_2.a
            }
            // "My friends" / "earnings details" tabs with the selected indicator.
            4 -> {
                // Emits two sibling clickable nodes, one per tab. Each holds a text and, when that
                // tab is selected, an indicator item aligned inside it.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = androidx.compose.ui.m_2.b
                    // Both tabs build their modifiers through the same calls with 1.0f, so they
                    // are configured identically apart from their click action.
                    val friendsTab: Modifier = O0_2.b(scope.a(modifierCompanion, 1.0f), 1.0f)
                    composer.startReplaceGroup(-1983428020)
                    var selectFriends: Any? = composer.rememberedValue()
                    val empty: k0_2 = androidx.compose.runtime.m_2.a
                    if (selectFriends === empty) {
                        selectFriends = BindStateAction(8, state)
                        composer.updateRememberedValue(selectFriends)
                    }
                    val selectFriendsAction = selectFriends as Function0<Unit>
                    composer.endReplaceGroup()
                    val friendsClickable = ClickableHelper.clickable(friendsTab, selectFriendsAction, composer, 48)
                    val contentAlignment = androidx.compose.ui.c_2.e
                    val friendsPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(contentAlignment, false)
                    val friendsKeyHash = composer.D()
                    val friendsLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val friendsMaterialized = androidx.compose.ui.p_2.c(composer, friendsClickable)
                    // constructor and the setter locals defined in this tab are reused for the
                    // second tab's node, so both nodes get the same node type and setters.
                    val constructor = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        // Reports an invalid applier; never returns normally.
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.r_2.f
                    androidx.compose.runtime.c_2.s(composer, friendsPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.r_2.e
                    androidx.compose.runtime.c_2.s(composer, friendsLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != friendsKeyHash) {
                        ComposeNodeHelper.reconcileNode(friendsKeyHash, composer, friendsKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.r_2.d
                    androidx.compose.runtime.c_2.s(composer, friendsMaterialized, setModifier)
                    // boxScope supplies the c call that aligns the indicator with
                    // indicatorAlignment inside the current node.
                    val boxScope = androidx.compose.foundation.layout.u_2.a
                    val textStyleLocal = S1_2.a
                    val baseStyle = composer.L(textStyleLocal) as T0_2
                    // Worked values: when state.e() is 0, this tab gets the first color and the
                    // indicator; when it is 1, the second tab gets them; for any other value, such
                    // as 2, both tabs use the second color and neither shows an indicator.
                    val friendsColor = androidx.compose.ui.graphics.w_2.c(if (state.e() == 0) Color.parseColor("#57150B")
                        else Color.parseColor("#AA584F"))
                    val tabSize = android.support.v4.media.session.b_2.C(18)
                    val bold = androidx.compose.ui.text.font.l_2.h
                    S1_2.b("我的好友", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, T0_2.a(baseStyle, friendsColor, tabSize, bold, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 6, 0, 65534)
                    // The replace group wraps the conditional indicator, so the node's child count
                    // can be one or two without shifting slots that come later.
                    composer.startReplaceGroup(116136127)
                    // The value is read once here for the indicator test, while the text color
                    // above reads state.e() separately.
                    val selected = state.e()
                    val indicatorAlignment = androidx.compose.ui.c_2.h
                    if (selected == 0) {
                        androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.s_2.f(O0_2.g(O0_2.n(boxScope.c(modifierCompanion,
                            indicatorAlignment), 25f), 4f), androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0F0F")),
                            o.d_2.a(2f)), composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Closing the first node here, before the second tab's remember, keeps the two
                    // tabs as siblings rather than nesting the second inside the first.
                    composer.endNode()
                    val earningsTab: Modifier = O0_2.b(scope.a(modifierCompanion, 1.0f), 1.0f)
                    composer.startReplaceGroup(-1983356436)
                    // empty was captured in the first tab's group and is reused for this
                    // comparison.
                    var selectEarnings: Any? = composer.rememberedValue()
                    if (selectEarnings === empty) {
                        selectEarnings = BindStateAction(9, state)
                        composer.updateRememberedValue(selectEarnings)
                    }
                    val selectEarningsAction = selectEarnings as Function0<Unit>
                    composer.endReplaceGroup()
                    val earningsClickable = ClickableHelper.clickable(earningsTab, selectEarningsAction, composer, 48)
                    val earningsPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(contentAlignment, false)
                    val earningsKeyHash = composer.D()
                    val earningsLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val earningsMaterialized = androidx.compose.ui.p_2.c(composer, earningsClickable)
                    if (composer.applier == null) {
                        // Reports an invalid applier; never returns normally.
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // On first composition both tabs create their nodes. On recomposition each
                        // calls useNode on its own node, in the same order.
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, earningsPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.s(composer, earningsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != earningsKeyHash) {
                        ComposeNodeHelper.reconcileNode(earningsKeyHash, composer, earningsKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, earningsMaterialized, setModifier)
                    S1_2.b("收益明细", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null,
                        T0_2.a(composer.L(textStyleLocal) as T0_2,
                            androidx.compose.ui.graphics.w_2.c(if (state.e() == 1) Color.parseColor("#57150B")
                                else Color.parseColor("#AA584F")), android.support.v4.media.session.b_2.C(18), bold, null,
                            null, 0L, 0, 0L, null, null, 16777208), composer, 6, 0, 65534)
                    // Same structure as the first tab's indicator group but with its own key, so
                    // the two optional indicators never share slots.
                    composer.startReplaceGroup(116207711)
                    if (state.e() == 1) {
                        androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.s_2.f(O0_2.g(O0_2.n(boxScope.c(modifierCompanion,
                            indicatorAlignment), 25f), 4f), androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0F0F")),
                            o.d_2.a(2f)), composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Pairs with the second startReusableNode. The block ends with both nodes
                    // closed.
                    composer.endNode()
                }
                return n4.t_2.a
            }
            // Weekly / monthly / overall ranking tabs.
            5 -> {
                // Three texts, each with its own style, scope modifier and remembered click
                // action. Exactly one is styled with s_2.b when state.e() is 0, 1 or 2.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textStyleLocal = S1_2.a
                    val baseStyle = composer.L(textStyleLocal) as T0_2
                    // Worked example: if state.e() returns 1, only the monthly style uses s_2.b
                    // and the weekly and overall styles use the parsed #999999. A value of 3 or
                    // more leaves all three using #999999.
                    val weeklyStyle = T0_2.a(baseStyle,
                        if (state.e() == 0) androidx.compose.ui.graphics.s_2.b
                        else androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")),
                        android.support.v4.media.session.b_2.C(14), null, null, null, 0L, 3, 0L, null, null,
                        16744444)
                    val modifierCompanion = androidx.compose.ui.m_2.b
                    // Each text builds a fresh modifier from modifierCompanion through scope.a
                    // with 1.0f. No modifier is shared between the three texts.
                    val weeklyModifier: Modifier = scope.a(modifierCompanion, 1.0f)
                    composer.startReplaceGroup(116345123)
                    var selectWeekly: Any? = composer.rememberedValue()
                    val empty: k0_2 = androidx.compose.runtime.m_2.a
                    if (selectWeekly === empty) {
                        selectWeekly = BindStateAction(10, state)
                        composer.updateRememberedValue(selectWeekly)
                    }
                    val selectWeeklyAction = selectWeekly as Function0<Unit>
                    composer.endReplaceGroup()
                    // The clickable is applied to the text's own modifier, so each ranking label
                    // is its own tap target with actions 10, 11 and 12 respectively.
                    S1_2.b("周排行", ClickableHelper.clickable(weeklyModifier, selectWeeklyAction, composer, 48), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, weeklyStyle, composer, 6, 0, 65532)
                    val monthlyStyle = T0_2.a(composer.L(textStyleLocal) as T0_2,
                        if (state.e() == 1) androidx.compose.ui.graphics.s_2.b
                        else androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")),
                        android.support.v4.media.session.b_2.C(14), null, null, null, 0L, 3, 0L, null, null,
                        16744444)
                    val monthlyModifier: Modifier = scope.a(modifierCompanion, 1.0f)
                    composer.startReplaceGroup(116371971)
                    var selectMonthly: Any? = composer.rememberedValue()
                    if (selectMonthly === empty) {
                        selectMonthly = BindStateAction(11, state)
                        composer.updateRememberedValue(selectMonthly)
                    }
                    val selectMonthlyAction = selectMonthly as Function0<Unit>
                    composer.endReplaceGroup()
                    S1_2.b("月排行", ClickableHelper.clickable(monthlyModifier, selectMonthlyAction, composer, 48), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, monthlyStyle, composer, 6, 0, 65532)
                    val overallStyle = T0_2.a(composer.L(textStyleLocal) as T0_2,
                        if (state.e() == 2) androidx.compose.ui.graphics.s_2.b
                        else androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")),
                        android.support.v4.media.session.b_2.C(14), null, null, null, 0L, 3, 0L, null, null,
                        16744444)
                    val overallModifier: Modifier = scope.a(modifierCompanion, 1.0f)
                    composer.startReplaceGroup(116398819)
                    var selectOverall: Any? = composer.rememberedValue()
                    if (selectOverall === empty) {
                        selectOverall = BindStateAction(12, state)
                        composer.updateRememberedValue(selectOverall)
                    }
                    val selectOverallAction = selectOverall as Function0<Unit>
                    composer.endReplaceGroup()
                    S1_2.b("总排行", ClickableHelper.clickable(overallModifier, selectOverallAction, composer, 48), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, overallStyle, composer, 6, 0, 65532)
                }
                return n4.t_2.a
            }
            // Friend list / shop list switch.
            else -> {
                // Has no RowScope cast and uses the 0x11 test from cases 0 to 2. The two texts are
                // placed by whatever layout invokes this block.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textStyleLocal = S1_2.a
                    val baseStyle = composer.L(textStyleLocal) as T0_2
                    val friendsSize = android.support.v4.media.session.b_2.C(13)
                    // 0 selects the first label and 1 the second. Worked example: a value of 0
                    // gives #000000 to "好友列表" and #666666 to "店铺列表", and any value other than 0 or
                    // 1 leaves both at #666666.
                    val friendsStyle = T0_2.a(baseStyle,
                        androidx.compose.ui.graphics.w_2.c(if (state.e() == 0) Color.parseColor("#000000")
                            else Color.parseColor("#666666")), friendsSize, null, null, null, 0L, 0, 0L, null, null, 16777212)
                    val modifierCompanion = androidx.compose.ui.m_2.b
                    composer.startReplaceGroup(-585108989)
                    var selectFriends: Any? = composer.rememberedValue()
                    val empty: k0_2 = androidx.compose.runtime.m_2.a
                    if (selectFriends === empty) {
                        selectFriends = BindStateAction(15, state)
                        composer.updateRememberedValue(selectFriends)
                    }
                    val selectFriendsAction = selectFriends as Function0<Unit>
                    composer.endReplaceGroup()
                    // The clickable is built directly on modifierCompanion with flag 54, the same
                    // flag used for the modifierCompanion-based clicks in case 3.
                    S1_2.b("好友列表", ClickableHelper.clickable(modifierCompanion, selectFriendsAction, composer, 54), 0L, 0L, null, null,
                        null, 0L, null, androidx.compose.ui.text.style.k_2(3), 0L, 0, false, 0, 0, null,
                        friendsStyle, composer, 6, 0, 65020)
                    // The spacer separates the two clickable labels, so it belongs to neither tap
                    // target.
                    ComposableLayouts.horizontalSpacer(10f, null, composer, 6)
                    // The base style is looked up again here instead of reusing baseStyle. Both
                    // lookups use the same key and composer.
                    val shopsBase = composer.L(textStyleLocal) as T0_2
                    val shopsSize = android.support.v4.media.session.b_2.C(13)
                    val shopsStyle = T0_2.a(shopsBase,
                        androidx.compose.ui.graphics.w_2.c(if (state.e() == 1) Color.parseColor("#000000")
                            else Color.parseColor("#666666")), shopsSize, null, null, null, 0L, 0, 0L, null, null, 16777212)
                    composer.startReplaceGroup(-585096253)
                    var selectShops: Any? = composer.rememberedValue()
                    if (selectShops === empty) {
                        selectShops = BindStateAction(16, state)
                        composer.updateRememberedValue(selectShops)
                    }
                    val selectShopsAction = selectShops as Function0<Unit>
                    composer.endReplaceGroup()
                    S1_2.b("店铺列表", ClickableHelper.clickable(modifierCompanion, selectShopsAction, composer, 54), 0L, 0L, null, null,
                        null, 0L, null, androidx.compose.ui.text.style.k_2(3), 0L, 0, false, 0, 0, null,
                        shopsStyle, composer, 6, 0, 65020)
                }
                return n4.t_2.a
            }
        }
    }

    companion object {
        /**
         * The bottom row of the home sort/filter panel (SortFilterPanel): "重置" clears the
         * selections and "确定" applies them, closes the panel and reloads the list
         * (ui.page.ViewModelStateCallback actions 0 and 1, which also set [applied]).
         */
        @androidx.compose.runtime.Composable
        fun ModeContent(viewModel: com.belneno.android.ralberix.viewmodel.FilterViewModel, applied: androidx.compose.runtime.MutableState<Boolean>) {
            // remember is keyed on viewModel and applied, so a new callback is built only when
            // either argument changes. Otherwise the same ViewModelStateCallback instance is kept
            // across recompositions.
            val reset = androidx.compose.runtime.remember(viewModel, applied) {
                com.belneno.android.ralberix.ui.page.ViewModelStateCallback(viewModel, applied, 0)
            }
            val confirm = androidx.compose.runtime.remember(viewModel, applied) {
                com.belneno.android.ralberix.ui.page.ViewModelStateCallback(viewModel, applied, 1)
            }
            // fillMaxWidth(0.5f) takes half of the maximum width the parent offers, and
            // fillMaxHeight fills the offered height. The click handler is added after background,
            // so the whole colored area is tappable.
            androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.fillMaxWidth(0.5f).fillMaxHeight()
                    .background(androidx.compose.ui.graphics.Color(Color.parseColor("#f4f3f3")))
                    .clickable { reset.invoke() },
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                // Each Box centers its Text through contentAlignment, so the label stays in the
                // middle however tall the parent makes the Box.
                androidx.compose.material3.Text("重置", color = androidx.compose.ui.graphics.Color(Color.parseColor("#333333")), fontSize = 14.sp)
            }
            // This Box calls fillMaxWidth() with no fraction, so it takes all the width it is
            // offered. The space left beside the first Box depends on the parent layout.
            androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.fillMaxWidth().fillMaxHeight()
                    .background(androidx.compose.ui.graphics.Color(Color.parseColor("#FF2423")))
                    .clickable { confirm.invoke() },
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                // The confirm label is drawn in Color.White on the red background, while the reset
                // label uses a parsed dark gray on a light gray background.
                androidx.compose.material3.Text("确定", color = androidx.compose.ui.graphics.Color.White, fontSize = 14.sp)
            }
        }
    }
}
