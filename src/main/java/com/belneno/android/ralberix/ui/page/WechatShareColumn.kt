/*
 * Composes the share block for an InviteUiState: a node holding a full-width image resource at
 * 68.5f over the text "打开微信 扫码领返利", followed by a 150f image of the share QR link and a 25f
 * spacer. Because viewModelState.value is read during composition, a new InviteUiState recomposes
 * this lambda. columnScope is never compared, so only the caller's flags decide skipping.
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
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.common.networkImage as UrlImage
import com.belneno.android.ralberix.entity.ShareUrl
import com.belneno.android.ralberix.viewmodel.InviteUiState
import app.ui.cards.ComposableLayouts
import nodes.NodeUpdater
import urls.UrlHelper

class WechatShareColumn(
    val viewModelState: MutableState<InviteUiState>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope, composer: Composer, changed: Int
    ) {
        // The body is skipped only when the flags masked by 17 equal 16 and the composer allows
        // skipping. For example, changed 16 gives 16 and can skip, while changed 17 gives 17 and
        // always runs.
        if ((changed and 17) != 16 || !composer.skipping) {
            val base = androidx.compose.ui.m_2.b
            val modifier = androidx.compose.foundation.layout.O0_2.p(
                androidx.compose.foundation.layout.O0_2.e(base, 1.0f)
            )
            val boxPolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
            val compositeKeyHash = composer.D()
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.p_2.c(composer, modifier)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
            }

            // This pairs with the endNode after the text, so the image and text are this node's
            // content while the QR image and spacer fall outside it; a node is created only while
            // inserting.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            androidx.compose.runtime.c_2.s(composer, boxPolicy, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The key update is pushed only on insertion or when the remembered value differs from
            // compositeKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
            val contentScale = androidx.compose.ui.layout.l_2.f
            ComposableLayouts.ScaledResourceImage(
                2131689686,
                androidx.compose.foundation.layout.O0_2.g(
                    androidx.compose.foundation.layout.O0_2.e(base, 1.0f),
                    68.5f
                ),
                contentScale,
                composer,
                432,
                0
            )

            val annotatedString = androidx.compose.ui.text.d_2()
            // Only "扫码领返利" is appended between h and f, so the #FF0000 style covers that part and
            // not "打开微信 "; the text as a whole uses s_2.b at b_2.C(17).
            annotatedString.d("打开微信 ")

            val index = annotatedString.h(
                androidx.compose.ui.text.J0_2(
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0000")),
                    0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                )
            )

            // f(index) runs in finally, so the h/f pair stays balanced even if the append throws.
            try {
                annotatedString.d("扫码领返利")
            } finally {
                annotatedString.f(index)
            }

            androidx.compose.material3.S1_2.c(
                annotatedString.i(),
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
                    androidx.compose.ui.graphics.s_2.b,
                    android.support.v4.media.session.b_2.C(17),
                    androidx.compose.ui.text.font.l_2.h,
                    null,
                    null, 0L, 0, 0L, null, null,
                    16777208
                ),
                composer,
                0, 0,
                131070
            )

            composer.endNode()
            // A null shareUrl or a null shareQrLink passes an empty string instead of resolving a
            // URL.
            val shareUrl: ShareUrl? = viewModelState.value.shareUrl
            UrlImage(
                androidx.compose.foundation.layout.O0_2.k(base, 150f),
                shareUrl?.shareQrLink?.let { UrlHelper.resolveUrl(it) } ?: "",
                contentScale,
                0,
                composer,
                390,
                8
            )

            ComposableLayouts.SpacerSize(25f, null, composer, 6)
        } else {
            // skipToGroupEnd keeps the previously emitted content when the body is skipped.
            composer.skipToGroupEnd()
            return
        }
    }
}
