/*
 * Draws a withdraw status row from a RowScope, composer and change flags. The label colour depends
 * on the text and on the enabled, alert and strong flags. For the exact "payment in progress,
 * WeChat needs manual collection" text, a gradient rounded button follows that calls onConfirm.
 * That button is emitted by hand as a layout node: start, create or reuse, set measure policy,
 * locals, key hash and modifier, compose the label, then end.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.cards.ComposableLayouts
import brushes.BrushFactory
import helpers.ComposeHelpers
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import modifiers.ClickModifiers
import shapes.ShapeFactory

class WithdrawConfirmRow(
    private val text: String,
    private val enabled: Boolean,
    private val alert: Boolean,
    private val strong: Boolean,
    private val onConfirm: Function0<Unit>
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        p1 as RowScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // Only the pattern 16 under mask 0x11, with a skipping composer, skips the whole row.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The base text style comes from a composition local; colour, size 16 and weight
            // override it below.
            val baseStyle = composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
            // The in-progress text is always red, whatever enabled says. Enabled rows are red only
            // when both alert and strong hold and use s_2.b otherwise. Disabled rows are grey.
            val textColor = if (text == "打款中，微信需要手动收款") {
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF312F"))
            } else if (enabled) {
                if (alert && strong) androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF312F"))
                else androidx.compose.ui.graphics.s_2.b
            } else {
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999"))
            }
            val fontWeight = androidx.compose.ui.text.font.l_2.h
            androidx.compose.material3.S1_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null,
                androidx.compose.ui.text.T0_2.a(
                    baseStyle, textColor, android.support.v4.media.session.b_2.C(16), fontWeight, null, null,
                    0L, 0, 0L, null, null, 16777208
                ),
                composer, 0, 0, 65534
            )
            // The button appears only for this exact string; text differing by one character shows
            // no button.
            if (text == "打款中，微信需要手动收款") {
                ComposableLayouts.SpacerHeight(6, null, composer, 6)
                val modifierCompanion = androidx.compose.ui.m_2.b
                val gradientColors = listOf(
                    androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.d(4294918976L)),
                    androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.d(4294908185L))
                )
                val buttonModifier = androidx.compose.foundation.layout.O0_2.g(
                    androidx.compose.foundation.layout.b_2.s(
                        androidx.compose.foundation.s_2.e(
                            modifierCompanion,
                            BrushFactory.gradientOf(gradientColors),
                            ShapeFactory.roundedCorners(16),
                            4
                        ),
                        11f, 0.0f, 2
                    ),
                    25f
                )
                // Same remember-or-rebuild pattern as the other rows: a new ClickAction is stored
                // only when onConfirm changed or the remembered value equals m_2.a.
                composer.startReplaceGroup(-577511276)
                val onConfirm = this.onConfirm
                val clickChanged = composer.changed(onConfirm)
                var callback = composer.rememberedValue()
                if (clickChanged || callback == androidx.compose.runtime.m_2.a) {
                    callback = ClickAction(onConfirm as () -> Unit, 11)
                    composer.updateRememberedValue(callback)
                }
                val clickAction = callback as () -> Unit
                composer.endReplaceGroup()
                val clickableModifier = ClickModifiers.clickable(buttonModifier, clickAction, composer, 0)
                // Centered box node holding the confirm label, emitted with its updaters.
                val measurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
                // The key hash, locals and materialized modifier are read before the node starts,
                // so they can be applied to it afterwards.
                val compositeKeyHash = composer.D()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = androidx.compose.ui.p_2.c(composer, clickableModifier)
                val nodeFactory = androidx.compose.ui.node.r_2.b
                // With no applier the composer cannot emit nodes, so this throws before any node
                // is started.
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // The first composition creates the node, and recompositions reuse the existing
                // one.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, measurePolicy, androidx.compose.ui.node.r_2.f)
                androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.r_2.g
                // The key hash is written only on insertion or when the remembered hash differs
                // from the current one.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, materializedModifier, androidx.compose.ui.node.r_2.d)
                // The "confirm receipt" label is the node's content, so it must stay between
                // startReusableNode and endNode.
                androidx.compose.material3.S1_2.b(
                    "确认收款", null, androidx.compose.ui.graphics.s_2.d,
                    android.support.v4.media.session.b_2.C(13), null, fontWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 200070, 0, 131026
                )
                // Closes the node opened above. Without it, the composer's node and group nesting
                // would no longer match.
                composer.endNode()
            }
        }
    }
}
