/*
 * Builds a padded column that holds a grey rounded notice box with one fixed line of text,
 * followed by a clickable element offset by the current padding value. The column reports size
 * changes through a remembered SizeChangeHandler tied to density and cardSize. Both nodes are
 * opened with startReusableNode and closed with endNode in reverse order. So the banner box is
 * closed before the clickable element is emitted as the column's next child. paddingState is read
 * each time the body runs.
 */
package com.belneno.android.ralberix.ui.page
import P.d
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import compose.ComposeNodeHelper

/**
 * cardSize is only handed to SizeChangeHandler, and paddingState is only read for the click
 * target's start offset.
 */
class TipBannerContent(
    val density: Density,
    val cardSize: MutableState<*>,
    val paddingState: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(root: Composer, changed: Int) {
        // Skips when the low two bits of changed equal 2 and the composer is skipping; otherwise
        // everything below is emitted.
        if ((changed and 3) == 2 && root.skipping) {
            root.skipToGroupEnd()
        } else {
            val fillModifier = androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.m_2.b, 1.0f)
            root.startReplaceGroup(1457685630)
            // The size handler is rebuilt only when density changes or the slot holds m_2.a, so an
            // unchanged density keeps the same callback instance.
            val densityChanged = root.changed(density)
            var onSizeChanged = root.rememberedValue()
            if (densityChanged || onSizeChanged == androidx.compose.runtime.m_2.a) {
                onSizeChanged = SizeChangeHandler(density, cardSize, 2)
                root.updateRememberedValue(onSizeChanged)
            }
            root.endReplaceGroup()
            val withSizeModifier = androidx.compose.ui.layout.u_2.m(fillModifier, onSizeChanged as Function1<Any?, Unit>)
            val paddingModifier = androidx.compose.foundation.layout.b_2.s(withSizeModifier, 24.0f, 0.0f, 2)
            val columnPolicy = androidx.compose.foundation.layout.y_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.c_2.m,
                root,
                0,
            )
            val rootDensityKey = root.D()
            val columnLocals = root.currentCompositionLocalMap
            val columnInputModifier = androidx.compose.ui.p_2.c(root, paddingModifier)
            val composeNodeFactory = androidx.compose.ui.node.r_2.b
            // Without an applier, c_2.k() runs and a NullPointerException is thrown before any
            // node is created.
            if (root.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // Opens the outer column, which stays open until the final endNode, so the banner box
            // and the clickable element become its children.
            root.startReusableNode()
            if (root.inserting) {
                root.createNode(composeNodeFactory)
            } else {
                root.useNode()
            }
            val setColumnPolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(root, columnPolicy, setColumnPolicy)
            val setColumnLocals = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(root, columnLocals, setColumnLocals)
            val setColumnDensity = androidx.compose.ui.node.r_2.g
            // The key hash is written only on insertion or when the remembered value differs from
            // rootDensityKey.
            if (root.inserting || root.rememberedValue() != rootDensityKey) {
                ComposeNodeHelper.setCompositeKeyHash(rootDensityKey, root, rootDensityKey, setColumnDensity)
            }
            val setInputModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(root, columnInputModifier, setInputModifier)
            // 灰色圆角提示框
            val bannerBorderModifier = androidx.compose.foundation.s_2.f(
                androidx.compose.ui.m_2.b,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                o.d_2.a(5)
            )
            // bannerPadding is also used later as the second size value of the click target, so
            // changing it alters both the banner and the target.
            val bannerPadding = 10.0f
            val bannerPaddingModifier = androidx.compose.foundation.layout.b_2.q(bannerBorderModifier, bannerPadding)
            // The box node reuses composeNodeFactory and, at the key hash step, the
            // setColumnDensity setter taken from the outer column.
            val bannerBoxPolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
            val bannerDensityKey = root.D()
            val bannerLocals = root.currentCompositionLocalMap
            val bannerInputModifier = androidx.compose.ui.p_2.c(root, bannerPaddingModifier)
            if (root.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            root.startReusableNode()
            if (root.inserting) {
                root.createNode(composeNodeFactory)
            } else {
                root.useNode()
            }
            val setBannerPolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(root, bannerBoxPolicy, setBannerPolicy)
            val setBannerLocals = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(root, bannerLocals, setBannerLocals)
            // This check uses bannerDensityKey, which was read after the column was opened, so it
            // belongs to the nested box.
            if (root.inserting || root.rememberedValue() != bannerDensityKey) {
                ComposeNodeHelper.setCompositeKeyHash(bannerDensityKey, root, bannerDensityKey, setColumnDensity)
            }
            val setBannerInputModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(root, bannerInputModifier, setBannerInputModifier)
            val columnScope = androidx.compose.foundation.layout.u_2.a
            val baseStyle = root.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
            val titleTextSize = android.support.v4.media.session.b_2.C(11)
            // Derives textStyle from baseStyle, passing s_2.d and titleTextSize; the other
            // arguments are passed as null or zero.
            val textStyle = androidx.compose.ui.text.T0_2.a(
                baseStyle,
                androidx.compose.ui.graphics.s_2.d,
                titleTextSize,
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
            val titleModifier = columnScope.c(androidx.compose.ui.m_2.b, androidx.compose.ui.c_2.e)
            androidx.compose.material3.S1_2.b(
                "图片需是本活动收到餐品的真实拍摄，文字需是用餐后真实评价",
                titleModifier,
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
                textStyle,
                root,
                6,
                0,
                65532
            )
            // Closes the banner box, so everything emitted after this belongs to the outer column
            // again.
            root.endNode()
            // The start offset is the padding state's d plus 3.5, so 10 gives 13.5; paddingState
            // must hold a P.e_2, or the cast throws ClassCastException.
            val confirmModifier = androidx.compose.foundation.layout.O0_2.l(
                androidx.compose.foundation.layout.b_2.u(
                    androidx.compose.ui.m_2.b,
                    (paddingState.value as P.e_2).d + 3.5f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                ),
                16.0f,
                bannerPadding
            )
            root.startReplaceGroup(1731234096)
            // No key is checked, so UiCallback(3) is created once for this slot and then reused on
            // every recomposition.
            var closeCallback = root.rememberedValue()
            if (closeCallback == androidx.compose.runtime.m_2.a) {
                closeCallback = UiCallback(3)
                root.updateRememberedValue(closeCallback)
            }
            root.endReplaceGroup()
            androidx.compose.foundation.s_2.a(confirmModifier, closeCallback as Function1<Any?, Unit>, root, 48)
            // Closes the outer column; the two endNode calls mirror the two startReusableNode
            // calls.
            root.endNode()
        }
    }

}
