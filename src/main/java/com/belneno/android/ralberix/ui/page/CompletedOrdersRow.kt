/*
 * Renders one friend-reward record in a row: the avatar image from friendAvatar, then a node
 * holding a RowContentLambda row and the text "已完成<count>单", then a second node holding the label
 * "创收" and "￥" followed by the formatted totalReward. Data flows one way, from the
 * FriendRewardRecord into URLs and strings. density, widthState and selectedState are only passed
 * on, to a remembered SizeChangeHandler on the first node's modifier and to RowContentLambda. The
 * node and group calls inside must stay in matched start/end pairs.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.layout.a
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

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.belneno.android.ralberix.common.networkImage as UrlImage
import com.belneno.android.ralberix.viewmodel.FriendRewardRecord
import app.ui.cards.ComposableLayouts
import nodes.NodeUpdater
import shared.MoneyFormatter
import app.ui.compose.PageSectionLambda as RowContentLambda
import urls.UrlHelper

class CompletedOrdersRow(
    val viewModel: FriendRewardRecord,
    val density: Density,
    val widthState: MutableState<Dp>,
    val selectedState: MutableState<Dp>
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composeScope: Composer,
        composeIndex: Int
    ) {
        // When the bits masked by 6 are zero, the caller has not said whether rowScope changed, so
        // composeScope.changed(rowScope) decides: 4 is merged in on a change, 2 otherwise.
        var dirty = composeIndex
        if ((composeIndex and 6) == 0) {
            dirty = composeIndex or (if (composeScope.changed(rowScope)) 4 else 2)
        }
        // Skipping needs both the masked flags to equal 18 and composer.skipping. For example,
        // dirty 2 gives 2 and 0x13 = 2, so the body runs, while dirty 18 can skip and keep the
        // earlier output.
        if ((dirty and 0x13) == 18 && composeScope.skipping) {
            composeScope.skipToGroupEnd()
            return
        }
        val base = androidx.compose.ui.m_2.b

        // 好友头像
        val avatarModifier = androidx.compose.ui.draw.f.b(
            androidx.compose.foundation.layout.O0_2.k(base, 40f),
            o.d_2.a
        )
        val contentScale = androidx.compose.ui.layout.l_2.f
        // A null friendAvatar skips UrlHelper.resolveUrl and passes an empty string.
        UrlImage(
            avatarModifier,
            viewModel.friendAvatar?.let { UrlHelper.resolveUrl(it) } ?: "",
            contentScale,
            0,
            composeScope,
            384,
            8
        )

        ComposableLayouts.SpacerHeight(7f, null, composeScope, 6)
        val modifier = rowScope.a(base, 1.0f)
        composeScope.startReplaceGroup(-2077722596)
        val densityChanged = composeScope.changed(density)
        var sizeCallback: Any? = composeScope.rememberedValue()
        // The handler is rebuilt when density changed or the slot still holds m_2.a, as on first
        // composition; density is the only key checked, and updateRememberedValue stores the new
        // handler for later passes.
        if (densityChanged || sizeCallback === androidx.compose.runtime.m_2.a) {
            sizeCallback = SizeChangeHandler(density, widthState, 3)
            composeScope.updateRememberedValue(sizeCallback)
        }
        // The slot is typed Any?, so the value is cast back to a one-argument function; the cast
        // throws if anything else is stored there.
        @Suppress("UNCHECKED_CAST")
        val widthReceiver = sizeCallback as Function1<Any?, Unit>
        composeScope.endReplaceGroup()
        // rowModifier becomes the first node's modifier, so the handler built from widthState is
        // attached to that node and not to the second one.
        val rowModifier = androidx.compose.ui.layout.u_2.m(modifier, widthReceiver)
        val verticalArrangement = androidx.compose.foundation.layout.k_2.c
        val into = androidx.compose.foundation.layout.y_2.a(
            verticalArrangement,
            androidx.compose.ui.c_2.m,
            composeScope,
            0
        )
        val startRestartGroup = composeScope.D()
        val localMap = composeScope.currentCompositionLocalMap
        val materialized = androidx.compose.ui.p_2.c(composeScope, rowModifier)
        val nodeFactory = androidx.compose.ui.node.r_2.b
        if (composeScope.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        // startReusableNode pairs with the endNode after the order-count text, so everything
        // emitted in between is this node's content. A node is created only while inserting;
        // otherwise the existing one is reused and updated by the setters below.
        composeScope.startReusableNode()
        if (composeScope.inserting) {
            composeScope.createNode(nodeFactory)
        } else {
            composeScope.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.r_2.f
        androidx.compose.runtime.c_2.s(composeScope, into, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.r_2.e
        androidx.compose.runtime.c_2.s(composeScope, localMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.r_2.g
        // The key update runs only while inserting or when the remembered value differs from the
        // D() result, so an unchanged value is not pushed again.
        if (composeScope.inserting || composeScope.rememberedValue() != startRestartGroup) {
            NodeUpdater.updateCompositeKeyHash(startRestartGroup, composeScope, startRestartGroup, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.r_2.d
        androidx.compose.runtime.c_2.s(composeScope, materialized, setModifier)
        // RowContentLambda gets all four constructor values plus 16; this is the only use of
        // selectedState.
        ComposableLayouts.Row(
            null,
            null,
            null,
            androidx.compose.runtime.internal.g.e(
                981721767,
                RowContentLambda(viewModel, density, widthState, selectedState, 16),
                composeScope
            ),
            composeScope,
            3072,
            7
        )
        ComposableLayouts.SpacerSize(4f, null, composeScope, 6)

        // 已完成订单数
        val left = androidx.compose.ui.text.d_2()
        // Only the count is appended between h and f, so only it gets the #FF0F0F style. For
        // example, a completedOrderCount of 3 yields "已完成3单" with just "3" under that style.
        left.d("已完成")
        val annotation = left.h(
            androidx.compose.ui.text.J0_2(
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0F0F")),
                0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
            )
        )
        // f(annotation) is in finally, so the h/f pair stays balanced even if toString or the
        // append throws.
        try {
            left.d(viewModel.completedOrderCount.toString())
        } finally {
            left.f(annotation)
        }
        left.d("单")
        val remember2 = left.i()
        composeScope.startReplaceGroup(-1759755028)
        val snapshot3 = androidx.compose.material3.S1_2.a
        val tk = composeScope.L(snapshot3) as androidx.compose.ui.text.T0_2
        val px = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#5A5A58"))
        val snapshot4 = android.support.v4.media.session.b_2.C(12)
        val remember3 = androidx.compose.ui.text.font.l_2.h
        val b2 = androidx.compose.ui.text.T0_2.a(
            tk,
            px,
            snapshot4,
            remember3,
            null,
            null,
            0L,
            0,
            0L,
            null,
            null,
            16777208
        )
        composeScope.endReplaceGroup()
        androidx.compose.material3.S1_2.c(
            remember2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, b2, composeScope, 0, 0, 131070
        )
        // This closes the first node, so the spacer that follows sits between the two nodes.
        composeScope.endNode()
        ComposableLayouts.SpacerHeight(7f, null, composeScope, 6)

        // 创收金额
        val into1 = androidx.compose.foundation.layout.y_2.a(
            verticalArrangement,
            androidx.compose.ui.c_2.o,
            composeScope,
            48
        )
        val startRestartGroup2 = composeScope.D()
        val localMap2 = composeScope.currentCompositionLocalMap
        // The second node's modifier comes from base alone, so it carries no size handler.
        val snapshot6 = androidx.compose.ui.p_2.c(composeScope, base)
        if (composeScope.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        composeScope.startReusableNode()
        if (composeScope.inserting) {
            composeScope.createNode(nodeFactory)
        } else {
            composeScope.useNode()
        }
        androidx.compose.runtime.c_2.s(composeScope, into1, setMeasurePolicy)
        androidx.compose.runtime.c_2.s(composeScope, localMap2, setLocalMap)
        if (composeScope.inserting || composeScope.rememberedValue() != startRestartGroup2) {
            NodeUpdater.updateCompositeKeyHash(startRestartGroup2, composeScope, startRestartGroup2, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(composeScope, snapshot6, setModifier)
        androidx.compose.material3.S1_2.b(
            "创收", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.ui.text.T0_2.a(
                composeScope.L(snapshot3) as androidx.compose.ui.text.T0_2,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#333333")),
                android.support.v4.media.session.b_2.C(12),
                null, null, null, 0L, 0, 0L, null, null, 16777212
            ),
            composeScope, 6, 0, 65534
        )
        ComposableLayouts.SpacerSize(4f, null, composeScope, 6)
        // The fullwidth "￥" is prefixed to MoneyFormatter's output for totalReward.
        val str2: String =
            "￥" + MoneyFormatter.format(viewModel.totalReward)
        composeScope.startReplaceGroup(-1759732916)
        // b3 shares l_2.h with the count style, uses #FF0F0F at b_2.C(14), and is built inside its
        // own replace group.
        val b3 = androidx.compose.ui.text.T0_2.a(
            composeScope.L(snapshot3) as androidx.compose.ui.text.T0_2,
            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0F0F")),
            android.support.v4.media.session.b_2.C(14),
            remember3, null, null, 0L, 0, 0L, null, null, 16777208
        )
        composeScope.endReplaceGroup()
        androidx.compose.material3.S1_2.b(
            str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            b3, composeScope, 0, 0, 65534
        )
        composeScope.endNode()
    }
}
