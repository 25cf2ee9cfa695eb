package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.d
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.graphics.g
import androidx.compose.ui.b

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.SmallActionButton
import com.belneno.android.ralberix.ui.page.PermissionActionLambda
import helpers.ComposeNodeHelper
import app.ui.cards.ComposableLayouts

/**
 * Row content for the notification setting. The title and hint sit on the left, and the action
 * button sits on the right. The button label and its click action both depend on `enabled`.
 */
class NotifyToggleRowContent(val enabled: Boolean, val activity: SettingActivity) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        var changed = changed
        // Bits 1-2 of `changed` describe `scope`. When both bits are clear, they are filled from
        // `composer.changed(scope)`: 4 if it returns true, 2 if not. That way the check on line 20
        // always sees a settled value.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Mask 19 keeps bit 0 plus the two scope bits. The value 18 is reached only when the scope
        // bits are 2 and bit 0 is clear, for example 18 and 19 = 18. Only then, and if
        // `composer.skipping` also holds, the whole body is skipped.
        if ((changed and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The weight of 1f makes the text column take all width the button leaves free.
        val column: Modifier = scope.a(
            androidx.compose.foundation.layout.O0_2.p(androidx.compose.ui.m_2.b),
            1f
        )
        val arrangement = androidx.compose.foundation.layout.k_2.c
        val modifierTmp: Modifier = androidx.compose.foundation.s_2.f(
            column,
            androidx.compose.ui.graphics.s_2.g,
            androidx.compose.ui.graphics.w_2.a
        )
        val alignment = androidx.compose.ui.c_2.m
        val measurePolicy = androidx.compose.foundation.layout.y_2.a(
            arrangement,
            alignment,
            composer,
            0
        )
        val compositeKeyHash: Int = composer.D()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val modifierTmp2: Modifier = androidx.compose.ui.p_2.c(composer, modifierTmp)
        val nodeFactory = androidx.compose.ui.node.r_2.b
        // This call runs only when `composer.applier` returns null, before the node is started.
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        composer.startReusableNode()
        // When `composer.inserting` holds, a node is made through `nodeFactory`. Otherwise the call on
        // line 52 is made instead. Lines 54-71 then write the measure policy, the locals map, the
        // key hash and the modifier into that node, in this order.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(
            composer,
            measurePolicy,
            androidx.compose.ui.node.r_2.f
        )
        androidx.compose.runtime.c_2.s(
            composer,
            localMap,
            androidx.compose.ui.node.r_2.e
        )
        val setCompositeKeyHash = androidx.compose.ui.node.r_2.g
        // The key hash is written only if `composer.inserting` holds or the stored value differs from
        // `compositeKeyHash`. An unchanged node keeps its hash without a rewrite.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.s(
            composer,
            modifierTmp2,
            androidx.compose.ui.node.r_2.d
        )
        androidx.compose.material3.S1_2.b(
            "新消息通知",
            androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.m_2.b, 1f),
            0L,
            android.support.v4.media.session.b_2.C(14),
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
            composer,
            3120,
            0,
            131060
        )
        ComposableLayouts.SpacerSize(
            4f,
            null,
            composer,
            6
        )
        androidx.compose.material3.S1_2.b(
            "建议开启消息通知，以避免错过优惠提醒与重要通知",
            null,
            androidx.compose.ui.graphics.w_2.d(4289506219L),
            android.support.v4.media.session.b_2.C(12),
            null,
            null,
            null,
            0L,
            null,
            null,
            android.support.v4.media.session.b_2.C(16),
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            3456,
            6,
            130034
        )
        // This call follows the last child of the text column, so the button below becomes a
        // sibling of the column rather than a child.
        composer.endNode()
        val text: String = if (enabled) "已开启" else "去开启"
        val textColor: Long = androidx.compose.ui.graphics.w_2.d(4289506219L)
        composer.startReplaceGroup(720123648)
        // A new lambda is built when `enabled` or `activity` has changed, or when nothing is
        // stored yet. Without the `enabled` check, the button would keep the action from the old
        // state.
        val invalid: Boolean =
            composer.changed(enabled) or composer.changed(activity)
        var next: Any? = composer.rememberedValue()
        if (invalid || next === androidx.compose.runtime.m_2.a) {
            next = PermissionActionLambda(activity, 4, enabled)
            composer.updateRememberedValue(next)
        }
        // The cast holds because the slot only ever receives a `PermissionActionLambda` in this
        // group.
        val onAction: Function0<Unit> = next as Function0<Unit>
        composer.endReplaceGroup()
        SmallActionButton(
            R.drawable.btn_lightblue_normal,
            text,
            textColor,
            0L,
            0f,
            onAction,
            composer,
            384,
            24
        )
    }
}
