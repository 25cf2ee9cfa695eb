/*
 * Draws a promotional row: a scaled image and a spacer, then a column node with a two-part title
 * and a grey subtitle. The column is emitted by hand: first the node is created or reused, then
 * its measure policy, composition locals, key hash and modifier are set, and finally the text
 * children are added before the node is closed. Both text styles are copied from the current local
 * text style, so only color, size and weight are overridden here.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.text.i
import androidx.compose.ui.text.h
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.f
import androidx.compose.ui.text.d
import androidx.compose.ui.text.a
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.ComposeNodeHelper
import app.ui.cards.ScaledResourceImage
import app.ui.cards.SpacerHeight
import app.ui.cards.SpacerSize

object CustomerTipRow : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        val composer = p2

        // Nothing is redrawn when the flags in p3 mark the scope as unchanged and the composer is
        // skipping.
        if ((p3 and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ScaledResourceImage(2131689586, null, null, composer, 0, 6)
            SpacerHeight(4.5f, null, composer, 6)

            // Column holding the title and the subtitle, emitted inline
            val modifierCompanion = androidx.compose.ui.m_2.b
            val measurePolicy = androidx.compose.foundation.layout.y_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.c_2.m, composer, 0
            )
            // The key hash is read before the node exists so it can be compared with the stored
            // value further down.
            val keyHash = composer.D()
            val localMap = composer.currentCompositionLocalMap
            val modifier = androidx.compose.ui.p_2.c(composer, modifierCompanion)
            val factory = androidx.compose.ui.node.r_2.b
            // The column cannot be emitted without an applier, so composition stops here: c_2.k()
            // is called and then a NullPointerException is thrown.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a node is built from the factory; on later passes the existing
            // node is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Each c_2.s call pairs a value with a setter taken from r_2, and the setter is
            // applied to the current node.
            androidx.compose.runtime.c_2.s(composer, measurePolicy, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids redundant updates on recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodeHelper.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, modifier, androidx.compose.ui.node.r_2.d)

            // The title is built in two parts: plain text comes first, then a style is pushed and
            // its index is kept to close it.
            val builder = androidx.compose.ui.text.d_2()
            builder.d("锁定真实的")
            val styleIndex = builder.h(
                androidx.compose.ui.text.J0_2(
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2624")),
                    0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                )
            )
            // The finally block pops the pushed style even if appending throws, so the builder
            // never finishes with an open style span; the first text stays unstyled and only the
            // second gets #FF2624.
            try {
                builder.d("优质顾客")
            } finally {
                builder.f(styleIndex)
            }
            val title = builder.i()

            val localTextStyle = androidx.compose.material3.S1_2.a
            // The local style is cast to T0_2 and then copied with #1A1A1A, size 14 and the weight
            // from l_2.h; a different type in that local fails at the cast.
            val titleStyle = composer.L(localTextStyle) as androidx.compose.ui.text.T0_2
            val titleWeight = androidx.compose.ui.text.font.l_2.h
            val titleSize = android.support.v4.media.session.b_2.C(14)
            androidx.compose.material3.S1_2.c(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                androidx.compose.ui.text.T0_2.a(
                    titleStyle,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#1A1A1A")), titleSize, titleWeight,
                    null, null, 0L, 0, 0L, null, null, 16777208
                ),
                composer, 0, 0, 131070
            )

            SpacerSize(9f, null, composer, 6)

            // The local is read again for the subtitle, which gets #999999 and size 12 with no
            // weight override.
            val subtitleStyle = composer.L(localTextStyle) as androidx.compose.ui.text.T0_2
            val subtitleSize = android.support.v4.media.session.b_2.C(12)
            androidx.compose.material3.S1_2.b(
                "抓住外卖老顾客，广告就该砸给真掏钱的人!",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.T0_2.a(
                    subtitleStyle,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")), subtitleSize, null,
                    null, null, 0L, 0, 0L, null, null, 16777212
                ),
                composer, 6, 0, 65534
            )
            // Closes the node opened by composer.startReusableNode() above; removing it would unbalance the
            // composer's group stack.
            composer.endNode()
        }
    }
}
