/*
 * Emits the inner content of the rebate success dialog as nodes in the caller's column: a
 * clickable header with a banner and an icon, two fixed strings, a nested node with two step
 * lines, a start action and a clickable skip label. onClick is attached straight to the header,
 * onSkip goes through a remembered ClickAction, and tapCount is bound into a remembered
 * BindStateAction for the start action. Nodes are opened by hand with startReusableNode and closed
 * with endNode. The header section defines the node factory and setter locals that the step column
 * reuses later.
 */
package com.belneno.android.ralberix.ui.dialog
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.graphics.Color

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.O0_2
import androidx.compose.material3.S1_2
import androidx.compose.material3.j1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.T0_2

import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.BindStateAction
import com.belneno.android.ralberix.activity.ClickAction
import graphics.GradientBrushes
import app.ui.cards.ComposableLayouts
import modifiers.ClickModifiers
import shapes.Shapes
import util.ComposeNodes

class RebateSuccessContent(
    @JvmField val onClick: () -> Unit,
    @JvmField val onSkip: () -> Unit,
    @JvmField val tapCount: MutableIntState
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // Same skip rule as the outer dialog: only flags whose 0x11 bits equal exactly 16, such as
        // 16 or 48, may skip, and only when the composer allows it.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = androidx.compose.ui.m_2.b
            // The header passes onClick directly instead of a remembered wrapper, so whichever
            // onClick this instance holds goes to ClickModifiers.plainClickable on each run of the
            // body.
            val headerModifier = ClickModifiers.plainClickable(
                O0_2.p(O0_2.e(modifierCompanion, 1.0f)), onClick, composer, 6
            )
            // Header box with the banner and the icon on top of it
            val boxPolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
            val boxKeyHash = composer.D()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = androidx.compose.ui.p_2.c(composer, headerModifier)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            // Emission needs an applier; without one the code throws NullPointerException before
            // any node is started, so no start call is left without its endNode.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // Opens the header node, which endNode closes after the two images; on first
            // composition (inserting) a node is created from nodeFactory, otherwise useNode takes
            // over the existing one.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(composer, boxPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(composer, boxLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is written when the node is new or the remembered value no longer
            // equals boxKeyHash; on an unchanged recomposition ComposeNodes.setCompositeKeyHash is
            // not called.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeNodes.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(composer, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.u_2.a
            val contentScale = androidx.compose.ui.layout.l_2.f
            ComposableLayouts.ScaledResourceImage(
                R.drawable.yinliboli_xian, O0_2.g(O0_2.e(modifierCompanion, 1.0f), 126f), contentScale, composer,
                432, 0
            )
            ComposableLayouts.ScaledResourceImage(
                R.drawable.ledeli_icon, boxScope.c(modifierCompanion, androidx.compose.ui.c_2.e), null, composer, 0, 4
            )
            // Closes the header node; both images emitted since startReusableNode are its
            // children.
            composer.endNode()
            ComposableLayouts.SpacerSize(18f, null, composer, 6)
            val localTextStyle = S1_2.a
            // composer.L(localTextStyle) cast to T0_2 is the base that each style below is built
            // from, combined with a color, a size and, for the title and steps, fontWeight.
            val textStyle = composer.L(localTextStyle) as T0_2
            val titleColor = androidx.compose.ui.graphics.s_2.b
            val titleSize = android.support.v4.media.session.b_2.C(19)
            val fontWeight = androidx.compose.ui.text.font.l_2.h
            S1_2.b(
                "返利名额抢单成功", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                T0_2.a(textStyle, titleColor, titleSize, fontWeight, null, null, 0L, 0, 0L, null, null, 16777208),
                composer, 6, 0, 65534
            )
            ComposableLayouts.SpacerSize(9f, null, composer, 6)
            // Color.parseColor reads "#999999" as the opaque ARGB int 0xFF999999, since the
            // six-digit form gets full alpha.
            S1_2.b(
                "仅需2步，即可获得返利", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                T0_2.a(
                    composer.L(localTextStyle) as T0_2,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")),
                    android.support.v4.media.session.b_2.C(15), null, null, null, 0L, 0, 0L, null, null, 16777212
                ),
                composer, 6, 0, 65534
            )
            ComposableLayouts.SpacerSize(14f, null, composer, 6)

            // Column with the two steps
            val columnPolicy = androidx.compose.foundation.layout.y_2.a(
                androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.c_2.m, composer, 0
            )
            // The step column reuses nodeFactory and the setter locals declared for the header, so
            // those declarations must stay above this point; only its policy, locals, key hash and
            // modifier are new.
            val columnKeyHash = composer.D()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.p_2.c(composer, modifierCompanion)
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
            androidx.compose.runtime.c_2.s(composer, columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeNodes.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, columnModifier, setModifier)
            val firstStepStyle = T0_2.a(
                composer.L(localTextStyle) as T0_2, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#333333")),
                android.support.v4.media.session.b_2.C(15), fontWeight, null, null, 0L, 0, 0L, null, null, 16777208
            )
            // spacing (22f) goes to both step-line modifier calls and to the two SpacerSize calls
            // after the column and at the end, so changing it moves all four at once.
            val spacing = 22f
            S1_2.b(
                "1.通过美食汇快捷链接前往外卖平台下单",
                androidx.compose.foundation.layout.b_2.s(modifierCompanion, spacing, 0f, 2), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, firstStepStyle, composer, 54, 0, 65532
            )
            ComposableLayouts.SpacerSize(5f, null, composer, 6)
            val secondStepStyle = T0_2.a(
                composer.L(localTextStyle) as T0_2, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#333333")),
                android.support.v4.media.session.b_2.C(15), fontWeight, null, null, 0L, 0, 0L, null, null, 16777208
            )
            S1_2.b(
                "2.收到外卖后，返回美食汇平台上传外卖订单凭证就能获得返利",
                androidx.compose.foundation.layout.b_2.s(modifierCompanion, spacing, 0f, 2), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, secondStepStyle, composer, 54, 0, 65532
            )
            // Closes the step column node; the two step lines are its only children.
            composer.endNode()
            ComposableLayouts.SpacerSize(spacing, null, composer, 6)
            composer.startReplaceGroup(-1975199469)
            var startClick = composer.rememberedValue()
            val empty = androidx.compose.runtime.m_2.a
            // The BindStateAction is built the first time the slot equals empty and then reused;
            // there is no changed() check, so it keeps the tapCount instance it was first built
            // with.
            if (startClick === empty) {
                startClick = BindStateAction(5, tapCount)
                composer.updateRememberedValue(startClick)
            }
            val startFunction = startClick as () -> Unit
            composer.endReplaceGroup()
            val buttonModifier = O0_2.g(
                androidx.compose.foundation.layout.b_2.s(modifierCompanion, 19.5f, 0f, 2), 41f
            )
            // The two colors form the list handed to GradientBrushes.vertical for the start
            // action's background, in the order "#FE6566" then "#FC2224".
            val gradientColors = arrayOf(
                androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FE6566"))),
                androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FC2224")))
            )
            // startFunction and ConfirmDialogSingletons.startGuideLabel are passed to j1_2.i
            // together with the modifier built from buttonModifier, the gradient brush and
            // Shapes.roundedCorner(22.5f).
            j1_2.i(
                startFunction,
                O0_2.e(
                    androidx.compose.foundation.s_2.e(
                        buttonModifier, GradientBrushes.vertical(kotlin.collections.p_2.v(gradientColors)),
                        Shapes.roundedCorner(22.5f), 4
                    ), 1.0f
                ),
                false, null, null, null, null, null, null, ConfirmDialogSingletons.startGuideLabel, composer,
                805306374, 508
            )
            ComposableLayouts.SpacerSize(10f, null, composer, 6)
            val skipStyle = T0_2.a(
                composer.L(localTextStyle) as T0_2, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")),
                android.support.v4.media.session.b_2.C(14), null, null, null, 0L, 0, 0L, null, null, 16777212
            )
            composer.startReplaceGroup(-1975150666)
            val skip = onSkip
            val skipChanged = composer.changed(skip)
            var skipClick = composer.rememberedValue()
            // Rebuilt when composer.changed sees a new onSkip or the slot equals empty, so a fresh
            // onSkip is picked up, unlike the tapCount wrapper above.
            if (skipChanged || skipClick === empty) {
                skipClick = ClickAction(skip, 26)
                composer.updateRememberedValue(skipClick)
            }
            val skipFunction = skipClick as () -> Unit
            composer.endReplaceGroup()
            S1_2.b(
                "跳过指引", ClickModifiers.plainClickable(modifierCompanion, skipFunction, composer, 6), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, skipStyle, composer, 6, 0, 65532
            )
            // The trailing spacer uses the same spacing value; no node is open here, since both
            // endNode calls have already run.
            ComposableLayouts.SpacerSize(spacing, null, composer, 6)
        }
    }
}
