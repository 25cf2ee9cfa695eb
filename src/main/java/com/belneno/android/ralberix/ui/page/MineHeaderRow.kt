/*
 * Composes one header row inside a RowScope: a two-part title, a fixed icon, then two nested
 * layout nodes holding an income icon and a clickable container. Children are emitted in the order
 * the calls are written, so reordering them changes both the layout order and the composer's slot
 * layout. Two click handlers are remembered in replace groups. The title's handler is built once,
 * and the container's is rebuilt when context or onClick changes. Each of the two
 * startReusableNode calls is matched by an endNode at the very end.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.a
import androidx.compose.runtime.k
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
import androidx.compose.ui.b

import actions.IndexedAction
import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import com.belneno.android.ralberix.R
import app.util.ClickableHelper
import app.ui.cards.ComposableLayouts
import app.ui.cards.NavigationAction as ContextCallback
import outline.ComposerOutline

class MineHeaderRow(
    val context: Context,
    val onClick: () -> Unit
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Inputs unchanged: skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // "我的" followed by a highlighted "收益"
            val builder = androidx.compose.ui.text.d_2()
            builder.d("我的")
            // accentColor (#FF1C1C), size 16 and bold are the values passed to h around the "收益"
            // text; "我的" is added before h is called.
            val accentColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF1C1C"))
            val bold = androidx.compose.ui.text.font.l_2.h
            val fontSize = android.support.v4.media.session.b_2.C(16)
            val styleIndex = builder.h(
                androidx.compose.ui.text.J0_2(
                    accentColor, fontSize, bold, null, null, null, null, 0L, null, null, null,
                    0L, null, null, 65528
                )
            )
            // The index from h is always handed back to f in finally, so the pairing holds even if
            // adding "收益" throws; the title is read out with i only after f has run.
            try {
                builder.d("收益")
            } finally {
                builder.f(styleIndex)
            }
            val title = builder.i()
            // gap (11) feeds both WidthSpacers, before and after the title, so one edit changes
            // both.
            val gap = 11f
            ComposableLayouts.WidthSpacer(gap, null, composer, 6)
            // titleStyle starts from the value read through composer.L and passes color #010101,
            // size 16 and the same bold value as the accent entry.
            val titleStyle = androidx.compose.ui.text.T0_2.a(
                composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#010101")),
                android.support.v4.media.session.b_2.C(16), bold, null, null, 0L, 0, 0L, null, null, 16777208
            )
            val companion = androidx.compose.ui.m_2.b
            // bottomPadding (6) is shared by titleModifier, iconModifier and, via sidePadding, the
            // clickable container, so changing it moves all three.
            val bottomPadding = 6f
            val titleModifier: Modifier =
                androidx.compose.foundation.layout.b_2.u(companion, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
            // Remembered with no change keys, so IndexedAction(16) is created only when nothing is
            // stored yet and the same object is reused on every later pass.
            composer.startReplaceGroup(-1636939644)
            var cachedTitleClick = composer.rememberedValue()
            val empty = androidx.compose.runtime.m_2.a
            if (cachedTitleClick === empty) {
                cachedTitleClick = IndexedAction(16)
                composer.updateRememberedValue(cachedTitleClick)
            }
            val onTitleClick = cachedTitleClick as () -> Unit
            composer.endReplaceGroup()
            androidx.compose.material3.S1_2.c(
                title, ClickableHelper.clickable(titleModifier, onTitleClick, composer, 54), 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, titleStyle, composer, 0, 0, 131068
            )
            ComposableLayouts.WidthSpacer(gap, null, composer, 6)
            val iconModifier: Modifier =
                androidx.compose.foundation.layout.b_2.u(companion, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
            val fit = androidx.compose.ui.layout.l_2.f
            ComposableLayouts.ResourceImage(R.raw.hb_open_icon, iconModifier, fit, composer, 432, 0)

            // Outer box node
            val boxModifier: Modifier = androidx.compose.foundation.layout.O0_2.e(companion, 1.0f)
            // The outer node takes boxModifier and the policy from c_2.f; it stays open until the
            // last endNode, so the inner node and its children nest inside it.
            val outerPolicy: MeasurePolicy =
                androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.f, false)
            val outerKeyHash = composer.D()
            val outerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val outerModifier: Modifier = androidx.compose.ui.p_2.c(composer, boxModifier)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            // With a null applier, c_2.k runs and a NullPointerException is thrown before any node
            // is started.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a node comes from nodeFactory; on recomposition the node already
            // there is reused, and the setter calls below apply to whichever is current.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(composer, outerPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(composer, outerLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                ComposerOutline.updateKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(composer, outerModifier, setModifier)

            // Inner box node
            val innerBoxModifier: Modifier = androidx.compose.foundation.layout.O0_2.r(companion)
            val innerPolicy: MeasurePolicy =
                androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
            val innerKeyHash = composer.D()
            val innerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val innerModifier: Modifier = androidx.compose.ui.p_2.c(composer, innerBoxModifier)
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
            androidx.compose.runtime.c_2.s(composer, innerPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, innerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                ComposerOutline.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, innerModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.u_2.a
            ComposableLayouts.ResourceImage(R.raw.mine_income_icon, null, fit, composer, 384, 2)
            composer.startReplaceGroup(563557466)
            // Boolean or does not short-circuit, so changedInstance(context) and changed(onClick)
            // both run on every pass, keeping the composer's recorded slots aligned for later
            // calls.
            val contextChanged = composer.changedInstance(context)
            val invalid = contextChanged or composer.changed(onClick)
            var cachedClick = composer.rememberedValue()
            // Rebuilt when either key changed or nothing is remembered yet; otherwise the earlier
            // ContextCallback is reused.
            if (invalid || cachedClick === empty) {
                cachedClick = ContextCallback(context, onClick, 9)
                composer.updateRememberedValue(cachedClick)
            }
            val onImageClick = cachedClick as () -> Unit
            composer.endReplaceGroup()
            val sidePadding = bottomPadding
            ComposableLayouts.Container(
                androidx.compose.foundation.layout.b_2.u(
                    boxScope.c(
                        ClickableHelper.clickable(companion, onImageClick, composer, 6),
                        androidx.compose.ui.c_2.e
                    ),
                    sidePadding, 0.0f, 0.0f, sidePadding, 6
                ), null, null, MineSingletons.content, composer, 3072, 6
            )
            // The first endNode closes the inner node and the second the outer one, balancing the
            // two startReusableNode calls.
            composer.endNode()
            composer.endNode()
        }
    }
}
