/*
 * Draws one reward entry inside a column: an icon, a gray message with an amount from info, an
 * action button, and spacers of 10, 14 and 27. Kind 0 uses th_tixian with
 * sectLeaderWithdrawalMoney. Any other kind uses th_fresh_task with sectLeaderFreshTaskMoney and
 * wraps its text modifier in one more call. The button label and its active state come only from
 * status, and onClaim is handed to activity.renderActionButton in every state.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.SectLeaderRewardInfo
import app.ui.cards.ComposableLayouts

class RewardInfoContent(val info: SectLeaderRewardInfo, val activity: ChiefApplyActivity, val status: Int, val onClaim: () -> Unit, val kind: Int) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // This is the same skip rule as the other content blocks: with changed = 16 and a
                // skipping composer, only skipToGroupEnd runs. With changed = 17, or a composer
                // that isn't skipping, the entry is drawn.
                if ((changed and 17) != 16 || !composer.skipping) {
                    ComposableLayouts.ScaledResourceImage(R.drawable.th_tixian, null, null, composer, 0, 6)
                    ComposableLayouts.SpacerSize(10f, null, composer, 6)
                    val msg: String = "好友提现额外补" + info.sectLeaderWithdrawalMoney + "元"
                    val valueShort: Long = android.support.v4.media.session.b_2.C(11)
                    // The same C(11) value is built twice and passed in two argument positions of
                    // the text call.
                    val msg5: Long = android.support.v4.media.session.b_2.C(11)
                    // Color.parseColor returns an ARGB int with full alpha for a six-digit hex
                    // string, and it is parsed again on every pass that draws the entry.
                    val msg6: Long = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666"))
                    val mod: Modifier = androidx.compose.foundation.layout.O0_2.i(androidx.compose.ui.m_2.b, 40f, 0f, 2)
                    androidx.compose.material3.S1_2.b(msg, mod, msg6, valueShort, null, null, null, 0L, null, androidx.compose.ui.text.style.k_2(3), msg5, 0, false, 0, 0, null, null, composer, 3120, 6, 129520)
                    ComposableLayouts.SpacerSize(14f, null, composer, 6)
                    // The checks run in the order 1, 3, 2: status 2 gives 已领取, and status 0 or 4
                    // falls through to 暂无奖励.
                    val actionText: String =
                        if (status == 1) "立即领取"
                        else if (status == 3) "已过期"
                        else if (status == 2) "已领取" else "暂无奖励"
                    // Only status 1 marks the button active; whether onClaim fires while inactive
                    // is decided inside renderActionButton.
                    val activeButton: Boolean = status == 1
                    activity.renderActionButton(actionText, activeButton, onClaim, composer, 0)
                    ComposableLayouts.SpacerSize(27f, null, composer, 6)
                    return
                }
                composer.skipToGroupEnd()
            }
            else -> {
                if ((changed and 17) != 16 || !composer.skipping) {
                    ComposableLayouts.ScaledResourceImage(R.drawable.th_fresh_task, null, null, composer, 0, 6)
                    ComposableLayouts.SpacerSize(10f, null, composer, 6)
                    val msg2: String = "好友完成新人活动额外补" + info.sectLeaderFreshTaskMoney + "元"
                    val fontSize2: Long = android.support.v4.media.session.b_2.C(11)
                    val lineHeight2: Long = android.support.v4.media.session.b_2.C(11)
                    val textColor2: Long = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666"))
                    val mod2: Modifier = androidx.compose.foundation.layout.O0_2.i(androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.m_2.b, 1f), 40f, 0f, 2)
                    androidx.compose.material3.S1_2.b(msg2, mod2, textColor2, fontSize2, null, null, null, 0L, null, androidx.compose.ui.text.style.k_2(3), lineHeight2, 0, false, 0, 0, null, null, composer, 3120, 6, 129520)
                    ComposableLayouts.SpacerSize(14f, null, composer, 6)
                    val actionText2: String =
                        if (status == 1) "立即领取"
                        else if (status == 3) "已过期"
                        else if (status == 2) "已领取" else "暂无奖励"
                    val activeButton2: Boolean = status == 1
                    activity.renderActionButton(
                        actionText2,
                        activeButton2,
                        onClaim,
                        composer,
                        0
                    )
                    ComposableLayouts.SpacerSize(27f, null, composer, 6)
                    return
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
