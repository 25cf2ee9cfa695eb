/*
 * Renders the leader-reward section of ChiefApplyActivity as the body of a row or column slot. The
 * constructor overload chosen sets the variant. Variant 0 lists the reward rules as badges with
 * tips underneath. Variant 1 shows two reward items, each with a status taken from the current
 * leader and a callback back into the activity.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.ui.cards.ComposableLayouts
import app.util.AppLog
import com.belneno.android.ralberix.entity.SectLeaderRewardInfo
import kotlin.jvm.internal.Ref

class SectLeaderRewardContent : Function3<Any?, Composer, Int, Unit> {
    /**
     * Read through .element at each render, so changes made by the holder of the ref after
     * construction are reflected on the next composition.
     */
    private val infoRef: Ref.ObjectRef<SectLeaderRewardInfo>
    private val activity: ChiefApplyActivity
    private val variant: Int

    constructor(activity: ChiefApplyActivity, infoRef: Ref.ObjectRef<SectLeaderRewardInfo>) {
        // Same arguments as the other constructor but in the opposite order: activity first
        // selects variant 1, the row layout.
        this.variant  = 1
        this.activity = activity
        this.infoRef  = infoRef
    }

    constructor(infoRef: Ref.ObjectRef<SectLeaderRewardInfo>, activity: ChiefApplyActivity) {
        this.variant  = 0
        this.infoRef  = infoRef
        this.activity = activity
    }

    /** As the compiled row or column slot calls it (MonthStatsContent): the scope, the composer, $changed. */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer) { Content(scope!!) }

    @Composable
    fun Content(scope: Any) {
        when (variant) {
            0 -> ColumnContent(scope as ColumnScope)
            else -> RowContent(scope as RowScope)
        }
    }

    @Composable
    fun ColumnContent(scope: ColumnScope) {
        ComposableLayouts.SpacerHeight(38.0f)
        var index = 0
        val infoRef = this.infoRef.element
        val rules = infoRef.parseRewardRuleList()
        val iterator = rules.iterator()
        while (iterator.hasNext()) {
            val rule = iterator.next()
            // Badges are numbered from 1. The first rule is passed as 1, the third as 3.
            val itemIndex = index + 1
            AppLog.w("----rewardRuleList item  = $rule")
            ComposableLayouts.SpacerHeight(16.0f)
            this.activity.renderBadge(itemIndex, rule)
            index = itemIndex
        }
        ComposableLayouts.SpacerHeight(12.0f)
        // The tips text is always drawn after the rules, even when the rule list is empty.
        Text(
            text = this.infoRef.element.sectLeaderRewardRuleTips,
            color = androidx.compose.ui.graphics.Color(Color.parseColor("#FF4334")),
            fontSize = 12.sp
        )
        ComposableLayouts.SpacerHeight(27.0f)
    }

    @Composable
    fun RowContent(scope: RowScope) {
        val infoRef = this.infoRef.element
        val leader = this.activity.viewModel.currentLeaderInfo()
        // Falls back to status 0 when there is no current leader. The second item below does the
        // same.
        val status1 = if (leader != null) {
            leader.rewardWithdrawalStatus
        } else {
            0
        }
        this.activity.renderRewardItem(
            infoRef,
            status1,
            { this.activity.onRewardWithdraw() }
        )
        ComposableLayouts.SpacerSize(53.0f)
        // The leader is looked up again rather than reused, so each item reads its own call's
        // result.
        val leader2 = this.activity.viewModel.currentLeaderInfo()
        val status2 = if (leader2 != null) {
            leader2.rewardFreshTaskStatus
        } else {
            0
        }
        this.activity.renderRewardItemAlt(
            this.infoRef.element,
            status2,
            { this.activity.onRewardFreshTask() }
        )
    }
}
