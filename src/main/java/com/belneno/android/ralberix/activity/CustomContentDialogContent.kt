/*
 * Emits a dialog body as a Compose column-scope lambda by opening one layout node in the composer.
 * The node is filled with a two-run annotated text, a spacer of 13 and an image resource, and then
 * closed. The steps follow the composer's node protocol in a fixed order: start a reusable node,
 * create or reuse it, apply the column policy, the composition local map, the key hash and the
 * modifier, emit the children, and end the node. Moving or dropping any of these calls unbalances
 * the composer.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.text.i
import androidx.compose.ui.text.h
import androidx.compose.ui.text.f
import androidx.compose.ui.text.d
import androidx.compose.ui.text.a
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.ui.cards.ComposableLayouts
import outline.ComposeOutlines

object CustomContentDialogContent : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Worked case: changed = 16 gives 16 and 0x11 = 16. If the composer is also skipping, the
        // content emitted earlier is kept and nothing below runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.ui.m_2.b
        val horizontalAlignment = androidx.compose.ui.c_2.m
        val verticalArrangement =
            androidx.compose.foundation.layout.k_2.c
        val columnMeasurePolicy = androidx.compose.foundation.layout.y_2.a(verticalArrangement, horizontalAlignment, composer, 0) //垂直布局方式和水平布局方式
        val compositeKeyHash = composer.D()
        val localMap = composer.currentCompositionLocalMap
        val modifier2 = androidx.compose.ui.p_2.c(composer, modifier)
        val helpC =
            androidx.compose.ui.node.r_2.b
        // Emitting a node requires an applier. With none, a runtime helper is called and a
        // NullPointerException is thrown, so no node is started.
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
            throw NullPointerException()
        }
        // This start is paired with endNode at the bottom, and every child emitted in between is
        // attached to this node.
        composer.startReusableNode()
        // On first composition (inserting) a new node is built from the factory value; on
        // recomposition the existing node is reused instead.
        if (composer.inserting) {
            composer.createNode(helpC)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(composer, columnMeasurePolicy, androidx.compose.ui.node.r_2.f)
        androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.r_2.g
        // The key hash is written only when inserting or when the remembered value differs from
        // the current hash, so an unchanged hash costs no update on recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.s(composer, modifier2, androidx.compose.ui.node.r_2.d)
        // The text is built in two runs: this sentence is appended before any style index is
        // taken, and the next sentence is appended after the call that receives the parsed #FD2C2E
        // color.
        val annotatedBuilder = androidx.compose.ui.text.d_2()
        annotatedBuilder.d("点击右下角“立即抢购”登录美团账号，可以看到详细内容。")
        // 后半句以红色显示
        val styleIndex = annotatedBuilder.h(
            androidx.compose.ui.text.J0_2(
                androidx.compose.ui.graphics.w_2.c(
                    Color.parseColor("#FD2C2E")
                ),
                0L,
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65534
            )
        )
        // try/finally makes the call with styleIndex run after the append whether or not the
        // append throws, so the styled range always ends right after this sentence.
        try {
            annotatedBuilder.d("本次点击不会购买兑换券")
        } finally {
            annotatedBuilder.f(styleIndex)
        }
        // The finished annotated text is rendered with a style made from a value read from the
        // composer, combined with the parsed #1A1A1A color and the value 14.
        androidx.compose.material3.S1_2.c(
            annotatedBuilder.i(),
            null,
            0L,
            0L,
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
            androidx.compose.ui.text.T0_2.a(
                composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#1A1A1A")),
                android.support.v4.media.session.b_2.C(14),
                null,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777212
            ),
            composer,
            0,
            0,
            131070
        )
        ComposableLayouts.spacer(
            13,
            null,
            composer,
            6
        )

        // The image is given the same base modifier as the column, transformed with 1.0f, so both
        // start from one modifier value.
        ComposableLayouts.imageResource(
            2131689626,
            androidx.compose.foundation.layout.O0_2.e(
                modifier,
                1.0f
            ),
            androidx.compose.ui.layout.l_2.f,
            composer,
            432,
            0
        )

        // Closes the node opened by startReusableNode; the text, spacer and image above all end up
        // as its children.
        composer.endNode()
    }
}
