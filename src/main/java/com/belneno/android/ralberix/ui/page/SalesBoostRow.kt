/*
 * Same structure as ActivityUpdateRow with its own image id and strings. An image and a spacer are
 * emitted first. A hand-built node then receives its measure policy, composition locals, key hash
 * and modifier before the title and subtitle are composed inside it. Order matters: the node must
 * be started before any of its properties are written and ended after its last child.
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
object SalesBoostRow : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Resource id for the leading image; nothing else in this method depends on it.
        val resId = 2131689591
        // skipToGroupEnd runs only when (changed and 0x11) is exactly 16 and composer.skipping is
        // true. Any other pattern, for example 0x01 giving 1, forces the full body.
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
            // Taken once and used twice below: compared against the remembered value and passed to
            // applyCompositeKeyHash.
            val compositeKeyHash = composer.D()
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = androidx.compose.ui.p_2.c(
                composer,
                androidx.compose.ui.m_2.b
            )
            val UiApplier2 = androidx.compose.ui.node.r_2.b
            // No node can be started without an applier; c_2.k() is called and a
            // NullPointerException ends composition.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new slot gets a freshly created node; an existing slot reuses its node.
            if (composer.inserting) {
                composer.createNode(UiApplier2)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, measurePolicy, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(composer, currentCompositionLocalMap, androidx.compose.ui.node.r_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.r_2.g
            // The hash is reapplied only on insertion or when the remembered value differs from
            // it.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposerUtils.applyCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
            // Title text: one unstyled part, then a second part wrapped between builder.h and
            // builder.f with a colour parsed from "#FF2624". A six-digit hex gives full alpha, so
            // the highlight is opaque.
            val builder = androidx.compose.ui.text.d_2()
            builder.d("\u5feb\u901f\u63d0\u5347")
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
            // The finally guarantees builder.f(pushStyle) runs after the append, even if it
            // throws.
            try {
                builder.d("\u9500\u91cf\u3001\u8bc4\u5206\u3001\u590d\u8d2d\u7387")
            } finally {
                builder.f(pushStyle)
            }
            val AnnotatedString = builder.i()
            val localStyle = androidx.compose.material3.S1_2.a
            // Both styles copy the value from localStyle and override colour and size. The title
            // also sets l_2.h, where the subtitle passes null.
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
            // This spacer is emitted inside the node, between the two texts.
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
            // The subtitle is a plain string, not a built value, so one style covers all of it.
            androidx.compose.material3.S1_2.b(
                "\u641e\u7206\u54c1\u3001\u62c9\u4eba\u6c14\u3001\u51b2\u9500\u91cf\u3001\u591a\u590d\u8d2d\uff0c\u51b2\u6392\u884c\uff01",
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
            // Ends the node begun by startReusableNode; every child must be emitted before this
            // call.
            composer.endNode()
        }
    }
}
