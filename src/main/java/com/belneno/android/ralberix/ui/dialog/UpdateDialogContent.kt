/*
 * Builds the body of an update dialog in a column scope: an image, the title and message strings
 * with fixed colors and sizes, then a row holding an optional cancel button and a confirm button.
 * Each button is a clickable node that centers one fixed label. Its click goes through a
 * DialogClickAction remembered in the composer and rebuilt only when its callback changes.
 * showCancel decides whether the cancel node and the gap after it exist, while the confirm node is
 * always emitted. Nodes must close in reverse order of opening, and the two final endNode calls
 * finish the confirm node and the row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belneno.android.ralberix.ui.dialog
import com.belneno.android.ralberix.dialog.DialogClickAction
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.font.h
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer

import checks.ArgumentChecks
import com.belneno.android.ralberix.R
import graphics.GradientBrushes
import app.ui.cards.ComposableLayouts
import modifiers.ClickModifiers
import shapes.Shapes
import util.ComposeNodes

class UpdateDialogContent(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val showCancel: Boolean,
    @JvmField val onCancel: () -> Unit,
    @JvmField val onConfirm: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // Skips the whole body when the flags show no changed inputs and the composer allows
        // skipping; composer.skipToGroupEnd() then keeps the previous output.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposableLayouts.ScaledResourceImage(R.drawable.shengjixinquan, null, null, composer, 0, 6)
            val titleColor = androidx.compose.ui.graphics.w_2.d(0xFF1A1A1A)
            val titleSize = android.support.v4.media.session.b_2.C(18)
            val fontWeight = androidx.compose.ui.text.font.l_2.h
            // Color, size and fontWeight are passed as separate arguments here instead of a merged
            // text style; title and message share the color 0xFF1A1A1A.
            S1_2.b(
                title, null, titleColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 200064, 0, 131026
            )
            ComposableLayouts.SpacerSize(22f, null, composer, 6)
            val messageColor = androidx.compose.ui.graphics.w_2.d(0xFF1A1A1A)
            val messageSize = android.support.v4.media.session.b_2.C(14)
            S1_2.b(
                message, null, messageColor, messageSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3456, 0, 131058
            )
            ComposableLayouts.SpacerSize(26f, null, composer, 6)

            // Row holding the two buttons
            val arrangement = androidx.compose.foundation.layout.k_2.g
            val modifierCompanion = androidx.compose.ui.m_2.b
            val rowPolicy = K0_2.a(arrangement, androidx.compose.ui.c_2.j, composer, 6)
            val rowKeyHash = composer.D()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = androidx.compose.ui.p_2.c(composer, modifierCompanion)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            // Without an applier the code throws NullPointerException before opening the row, so
            // no start call is left without its endNode.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition the row node is created from nodeFactory, on later ones useNode
            // takes over the existing node; the same factory and setters serve both button boxes
            // too.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(composer, rowPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(composer, rowLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is written only when the node is new or the remembered value differs
            // from rowKeyHash, so a plain recomposition skips the call.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeNodes.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(composer, rowModifier, setModifier)
            // This replace group wraps the branch on showCancel, so flipping it between
            // compositions replaces the group's content without shifting the slots of the confirm
            // button that follows.
            composer.startReplaceGroup(-906073370)
            val center = androidx.compose.ui.c_2.e
            val empty = androidx.compose.runtime.m_2.a
            val weight: Float
            // The cancel button is shown only when showCancel is true, so a false value gives a
            // row holding the confirm button alone.
            if (showCancel) {
                if (!(1.0f > 0.0)) {
                    ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The cancel node's weight is 1.0f with fill set, the same as confirm's, so when
                // both are shown they split the row's remaining width equally.
                val cancelModifier = androidx.compose.foundation.layout.b_2.s(
                    androidx.compose.foundation.y_2.a(
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 1f,
                        androidx.compose.ui.graphics.w_2.d(0xFFCECECE), Shapes.roundedCorner(8f)
                    ), 0f, 10f, 1
                )
                // The cancel wrapper sits in its own nested replace group and is rebuilt only when
                // composer.changed sees a new onCancel or the slot equals empty; otherwise the
                // stored DialogClickAction is reused.
                composer.startReplaceGroup(-906058584)
                val cancel = onCancel
                val cancelChanged = composer.changed(cancel)
                var cancelClick = composer.rememberedValue()
                if (cancelChanged || cancelClick === empty) {
                    cancelClick = DialogClickAction(cancel, 7)
                    composer.updateRememberedValue(cancelClick)
                }
                val cancelFunction = cancelClick as () -> Unit
                composer.endReplaceGroup()
                // Clickability is applied on top of cancelModifier, and the resulting chain
                // becomes the modifier of the centering box node.
                val cancelClickable = ClickModifiers.plainClickable(cancelModifier, cancelFunction, composer, 0)
                // Box that centers the cancel label
                val boxPolicy = androidx.compose.foundation.layout.p_2.d(center, false)
                val boxKeyHash = composer.D()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = androidx.compose.ui.p_2.c(composer, cancelClickable)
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
                androidx.compose.runtime.c_2.s(composer, boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.s(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeNodes.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, boxModifier, setModifier)
                val cancelSize = android.support.v4.media.session.b_2.C(15)
                val cancelColor = androidx.compose.ui.graphics.w_2.d(0xFF888888)
                // weight is a val that must be set on every path; both branches give it 1.0f.
                weight = 1.0f
                S1_2.b(
                    "暂不更新", null, cancelColor, cancelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3462, 0, 131058
                )
                composer.endNode()
                // The 20f SpacerHeight sits between the two buttons and exists only when cancel
                // does, so a hidden cancel leaves no gap before confirm.
                ComposableLayouts.SpacerHeight(20f, null, composer, 6)
            } else {
                weight = 1.0f
            }
            // Closes the showCancel group; the confirm button after it is emitted on every
            // composition.
            composer.endReplaceGroup()
            if (!(1.0f > 0.0)) {
                ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // 1.0f > Float.MAX_VALUE is false, so confirmWeight takes weight, which is 1.0f on
            // both paths.
            val confirmWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            val gradientColors = arrayOf(
                androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.d(0xFFFF4A47)),
                androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.d(0xFFFF2423))
            )
            // Confirm uses GradientBrushes.horizontal over 0xFFFF4A47 then 0xFFFF2423, with the
            // same 8f corner as cancel.
            val confirmModifier = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.s_2.e(
                    confirmWeight, GradientBrushes.horizontal(kotlin.collections.p_2.v(gradientColors)),
                    Shapes.roundedCorner(8f), 4
                ), 0f, 10f, 1
            )
            composer.startReplaceGroup(-906031911)
            val confirm = onConfirm
            val confirmChanged = composer.changed(confirm)
            var confirmClick = composer.rememberedValue()
            // Same remember rule as cancel: a new DialogClickAction only when onConfirm changed or
            // the slot equals empty.
            if (confirmChanged || confirmClick === empty) {
                confirmClick = DialogClickAction(confirm, 8)
                composer.updateRememberedValue(confirmClick)
            }
            val confirmFunction = confirmClick as () -> Unit
            composer.endReplaceGroup()
            val confirmClickable = ClickModifiers.plainClickable(confirmModifier, confirmFunction, composer, 0)
            // Box that centers the confirm label
            val boxPolicy = androidx.compose.foundation.layout.p_2.d(center, false)
            val boxKeyHash = composer.D()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = androidx.compose.ui.p_2.c(composer, confirmClickable)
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
            androidx.compose.runtime.c_2.s(composer, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeNodes.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, boxModifier, setModifier)
            val confirmSize = android.support.v4.media.session.b_2.C(15)
            // The confirm label reuses fontWeight from the title, so changing the title weight
            // changes this label too.
            S1_2.b(
                "立即更新", null, androidx.compose.ui.graphics.s_2.d, confirmSize, null, fontWeight, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026
            )
            // The first endNode closes the confirm box and the next closes the row; the cancel
            // box, when present, was already closed in its branch, so starts and ends match on
            // both paths.
            composer.endNode()
            composer.endNode()
        }
    }
}
