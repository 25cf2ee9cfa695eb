/*
 * Composes one fixed row entry: a resource image and a spacer, then a layout node holding a
 * two-part title and a smaller grey line of text, with no inputs beyond the composer and its
 * locals. The node is built by hand. Its measure policy, composition-local map, composite key hash
 * and materialized modifier are written to it between startReusableNode and endNode. Both text
 * calls sit inside that bracket, so they become the node's children. SalesBoostRow follows the
 * same steps with a different image id and texts.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.a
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
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import composeutil.ComposerUtils
import app.ui.cards.ComposableLayouts

// Row content: icon, a title with a red highlighted part and a grey subtitle below it.
object ActivityUpdateRow : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Image resource id passed to ScaledResourceImage below; it is read before the skip check
        // but used only when the body runs.
        val resId = 2131689613
        // The body is skipped only when the masked changed flags equal 16 and the composer allows
        // skipping. For changed 0x10, 0x10 and 0x11 gives 16, so the last output is kept; changed
        // 0x11 gives 17, and the body runs again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposableLayouts.ScaledResourceImage(resId, null, null, composer, 0, 6)
            ComposableLayouts.SpacerHeight(4.5f, null, composer, 6)
            val measurePolicy = androidx.compose.foundation.layout.y_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.c_2.m,
                composer,
                0
            )
            // Captured before the node is started, so the same hash is both compared and applied
            // below.
            val compositeKeyHash = composer.D()
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = androidx.compose.ui.p_2.c(
                composer,
                androidx.compose.ui.m_2.b
            )
            val UiApplier2 = androidx.compose.ui.node.r_2.b
            // Without an applier no node can be created, so composition stops here with a
            // NullPointerException after c_2.k() is called.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is created from UiApplier2; on later passes the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(UiApplier2)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, measurePolicy, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(composer, currentCompositionLocalMap, androidx.compose.ui.node.r_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is written on insertion, or again when the remembered value no longer
            // matches the current hash; otherwise this step is skipped.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposerUtils.applyCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
            // The title is assembled in three steps: plain text, then a segment appended after
            // builder.h is called with a colour parsed from "#FF2624", then builder.i() produces
            // the finished value.
            val builder = androidx.compose.ui.text.d_2()
            builder.d("\u6d3b\u52a8\u4e0a\u67b6\u66f4")
            val pushStyle = builder.h(
                androidx.compose.ui.text.J0_2(
                    androidx.compose.ui.graphics.w_2.c(
                        Color.parseColor("#FF2624")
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
            // The finally block makes builder.f(pushStyle) run even if the append throws, so the
            // call paired with builder.h is never left out.
            try {
                builder.d("\u81ea\u7531")
            } finally {
                builder.f(pushStyle)
            }
            val AnnotatedString = builder.i()
            val localStyle = androidx.compose.material3.S1_2.a
            // The title style copies the value read from localStyle with a near-black colour and
            // size 14. The subtitle repeats this with grey and 12, so a change to localStyle
            // reaches both.
            val title = androidx.compose.ui.text.T0_2.a(
                composer.L(localStyle) as androidx.compose.ui.text.T0_2,
                androidx.compose.ui.graphics.w_2.c(
                    Color.parseColor("#1A1A1A")
                ),
                android.support.v4.media.session.b_2.C(
                    14
                ),
                androidx.compose.ui.text.font.l_2.h,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777208
            )
            androidx.compose.material3.S1_2.c(
                AnnotatedString,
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
                title,
                composer,
                0,
                0,
                131070
            )
            ComposableLayouts.SpacerSize(9, null, composer, 6)
            val subtitle = androidx.compose.ui.text.T0_2.a(
                composer.L(localStyle) as androidx.compose.ui.text.T0_2,
                androidx.compose.ui.graphics.w_2.c(
                    Color.parseColor("#999999")
                ),
                android.support.v4.media.session.b_2.C(
                    12
                ),
                null,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777212
            )
            androidx.compose.material3.S1_2.b(
                "\u9884\u7b97\u81ea\u5df1\u8bf4\u4e86\u7b97\uff01\u968f\u65f6\u968f\u5730\u4e0b\u5355\uff0c\u4e00\u952e\u641e\u5b9a\uff01",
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
                subtitle,
                composer,
                6,
                0,
                65534
            )
            // Closes the node opened by startReusableNode; everything emitted since then belongs
            // to it, so start and end calls must stay matched.
            composer.endNode()
        }
    }
}
