/*
 * Builds a dialog body as one column node. It opens the node with the column policy and then emits
 * a location-permission prompt, a 13 gap, two numbered steps, another 13 gap and a full-width
 * picture before closing it. The object holds no state, so every input comes from the composer and
 * the changed mask.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.text.a
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.R
import app.ui.cards.ComposableLayouts
import outline.ComposerOutline

object PermissionDialogContent :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Inputs unchanged: skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.m_2.b
            val columnPolicy = androidx.compose.foundation.layout.y_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.c_2.m, composer, 0
            )
            val keyHash = composer.D()
            val locals: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = androidx.compose.ui.p_2.c(composer, companion)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            // A null applier makes c_2.k run and then throws NullPointerException before the node
            // starts.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // Created on first insertion and reused afterwards, so the four setter calls below
            // update whichever node is current.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, columnPolicy, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(composer, locals, androidx.compose.ui.node.r_2.e)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is written only on insertion or when the remembered value no longer
            // equals keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposerOutline.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
            val localTextStyle = androidx.compose.material3.S1_2.a
            // The prompt says location permission is needed to find nearby discounted takeaway,
            // with color #1A1A1A and size 14 passed alongside the style read through
            // composer.L(localTextStyle).
            androidx.compose.material3.S1_2.b(
                "需要打开定位权限，才能帮您查找附近的优惠外卖哦~",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.T0_2.a(
                    composer.L(localTextStyle) as androidx.compose.ui.text.T0_2,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#1A1A1A")),
                    android.support.v4.media.session.b_2.C(14), null, null, null, 0L, 0, 0L, null, null, 16777212
                ),
                composer, 6, 0, 65534
            )
            // gap (13) sits above and below the steps text, so both spacers change together.
            val gap = 13f
            ComposableLayouts.HeightSpacer(gap, null, composer, 6)
            val baseStyle = composer.L(localTextStyle) as androidx.compose.ui.text.T0_2
            val fontSize = android.support.v4.media.session.b_2.C(14)
            // The line break gives two numbered steps: tap the lower right to enable it, then open
            // permission settings, pick location and allow; color #666666, size 14.
            androidx.compose.material3.S1_2.b(
                "1.点击右下角去开启\n2.进入权限设置页，选择位置权限，选择允许，即可开始享受外卖优惠",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.T0_2.a(
                    baseStyle,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")), fontSize, null, null, null, 0L, 0, 0L,
                    null, null, 16777212
                ), composer, 6, 0, 65534
            )
            ComposableLayouts.HeightSpacer(gap, null, composer, 6)
            ComposableLayouts.ResourceImage(
                R.raw.permission_pic,
                androidx.compose.foundation.layout.O0_2.e(companion, 1.0f),
                androidx.compose.ui.layout.l_2.f,
                composer, 432, 0
            )
            // Closes the single column node; every child emitted above belongs to it.
            composer.endNode()
        }
    }
}
