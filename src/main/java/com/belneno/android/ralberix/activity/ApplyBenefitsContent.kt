/*
 * Builds the body of the partner screen as a Compose lambda whose second and third arguments are
 * the Composer and the changed flags. It asks activity.viewModel for the current leader. When that
 * leader exists with status 2, it shows a benefits card and a claim card; otherwise it shows a
 * fixed hint box and an apply card. Both paths then share a footer built from dayCount and
 * friendCount, followed by spacing. The state holders and leaderRef are not read here but passed
 * into the card lambdas, so those lambdas get the same objects this one was built with.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.entity.LeaderInfo
import app.ui.cards.ComposableLayouts
import layouts.LayoutNodes
import shapes.CornerShapes

/**
 * dayCount and friendCount are read through their element fields on every run of invoke, so the
 * footer shows whatever values they hold at that recomposition.
 */
class ApplyBenefitsContent(
    val activity: ChiefApplyActivity,
    val dayCount: kotlin.jvm.internal.x_2,
    val friendCount: kotlin.jvm.internal.x_2,
    val applyFormState: MutableState<Boolean>,
    val applyDialogState: MutableState<Boolean>,
    val leaderRef: kotlin.jvm.internal.z_2,
    val claimState: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is never used; p2 must be a Composer and p3 a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips the group only when the bits under mask 0x11 equal 16 and the composer reports
        // skipping: changed 16 gives 16 and may skip, while changed 17 gives 17 and runs the full
        // body.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null leader and any status other than 2 both fall through to the apply branch.
            val leader: LeaderInfo? = activity.viewModel.currentLeader()
            val modifierCompanion = androidx.compose.ui.m_2.b
            if (leader != null && leader.status == 2) {
                // The two branches open replace groups with different keys, so when the leader's
                // status changes between runs Compose drops the old branch's slots instead of
                // matching them against the new branch.
                composer.startReplaceGroup(927584824)
                activity.renderTitle("合伙人福利", composer, 6)
                val padding = 16f
                val modifier: Modifier = androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.O0_2.p(
                        androidx.compose.foundation.layout.O0_2.e(
                            androidx.compose.foundation.layout.b_2.s(modifierCompanion, padding, 0.0f, 2), 1.0f
                        )
                    ), 0.0f, -24f, 1
                )
                val cardColor = androidx.compose.ui.graphics.s_2.d
                val cornerRadius = 5f
                // The card's content is a PartnerBenefitsContent lambda holding leaderRef and
                // activity, handed to g.e under key -757603527 together with the composer.
                ComposableLayouts.contentCard(
                    androidx.compose.foundation.layout.b_2.u(
                        androidx.compose.foundation.s_2.f(modifier, cardColor, CornerShapes.rounded(cornerRadius)),
                        padding, 0.0f, padding, 0.0f, 10
                    ), null, null,
                    androidx.compose.runtime.internal.g.e(-757603527, PartnerBenefitsContent(leaderRef, activity), composer),
                    composer, 3072, 6
                )
                ComposableLayouts.verticalSpacer(22f, null, composer, 6)
                activity.renderTitle("福利领取", composer, 6)
                // The claim card rebuilds the first card's modifier chain, with the same color and
                // 5f corners. It hosts MonthStatsContent, which receives claimState along with
                // activity and leaderRef.
                ComposableLayouts.contentCard(
                    androidx.compose.foundation.layout.b_2.u(
                        androidx.compose.foundation.s_2.f(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.layout.O0_2.p(
                                    androidx.compose.foundation.layout.O0_2.e(
                                        androidx.compose.foundation.layout.b_2.s(modifierCompanion, padding, 0.0f, 2), 1.0f
                                    )
                                ), 0.0f, -24f, 1
                            ), cardColor, CornerShapes.rounded(cornerRadius)
                        ), padding, 0.0f, padding, 0.0f, 10
                    ), null, null,
                    androidx.compose.runtime.internal.g.e(679167458, MonthStatsContent(claimState, activity, leaderRef), composer),
                    composer, 3072, 6
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(921940065)
                activity.renderTitle("合伙人奖励", composer, 6)
                val padding = 16f
                // Unlike the partner branch, this chain passes 138f to O0_2.g after the 1.0f call,
                // and the result is offset by the same -24f that offsetY later feeds into the
                // apply card's chain.
                val modifier: Modifier = androidx.compose.foundation.layout.O0_2.g(
                    androidx.compose.foundation.layout.O0_2.e(
                        androidx.compose.foundation.layout.b_2.s(modifierCompanion, padding, 0.0f, 2), 1.0f
                    ), 138f
                )
                val offsetY = -24f
                val offsetModifier: Modifier = androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, offsetY, 1)
                val cardColor = androidx.compose.ui.graphics.s_2.d
                val cornerRadius = 5f
                val boxModifier: Modifier = androidx.compose.foundation.layout.b_2.s(
                    androidx.compose.foundation.s_2.f(offsetModifier, cardColor, CornerShapes.rounded(cornerRadius)),
                    padding, 0.0f, 2
                )
                // Emits a box layout node holding the hint text
                val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
                // This key hash is compared with the remembered value further down, so it is
                // written again only when the node is new or the hash differs.
                val keyHash = composer.D()
                val localMap = composer.currentCompositionLocalMap
                val nodeModifier = androidx.compose.ui.p_2.c(composer, boxModifier)
                val createNode = androidx.compose.ui.node.r_2.b
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                    throw NullPointerException()
                }
                // A new layout node is created while the composer is inserting; on recomposition
                // the existing node is reused and only its policy, local map, key hash and
                // modifier are updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                val setKeyHash = androidx.compose.ui.node.r_2.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    LayoutNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, nodeModifier, androidx.compose.ui.node.r_2.d)
                val fontSize = android.support.v4.media.session.b_2.C(18)
                // The hint is a fixed string saying that becoming a partner unlocks all partner
                // rewards, drawn in #333333 at the size from C(18).
                androidx.compose.material3.S1_2.b(
                    "开通合伙人后，可查看全部合伙人奖励，奖励丰厚。",
                    null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#333333")), fontSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058
                )
                composer.endNode()
                ComposableLayouts.verticalSpacer(23f, null, composer, 6)
                activity.renderTitle("申请合伙人", composer, 6)
                // The apply card hosts ApplyPartnerContent, which gets both applyFormState and
                // applyDialogState so that the card's controls can act on those flags.
                ComposableLayouts.contentCard(
                    androidx.compose.foundation.layout.b_2.u(
                        androidx.compose.foundation.s_2.f(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.layout.O0_2.p(
                                    androidx.compose.foundation.layout.O0_2.e(
                                        androidx.compose.foundation.layout.b_2.s(modifierCompanion, padding, 0.0f, 2), 1.0f
                                    )
                                ), 0.0f, offsetY, 1
                            ), cardColor, CornerShapes.rounded(cornerRadius)
                        ), padding, 0.0f, padding, 0.0f, 10
                    ), null, null,
                    androidx.compose.runtime.internal.g.e(-402904222, ApplyPartnerContent(activity, applyFormState, applyDialogState), composer),
                    composer, 3072, 6
                )
                composer.endReplaceGroup()
            }
            ComposableLayouts.verticalSpacer(16f, null, composer, 6)
            // If dayCount.element is 7, the builder holds the prefix, then 7, then the invite
            // wording; a_2.g then receives friendCount.element, the friends suffix and that
            // builder to produce the footer text.
            val builder = StringBuilder("在规定时间内达成条件，即可成为合伙人")
                .append(dayCount.element).append("天邀请")
            val text = androidx.compose.runtime.a_2.g(friendCount.element, "个好友", builder)
            val hintColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999"))
            val fontSize = android.support.v4.media.session.b_2.C(12)
            // The footer is drawn in #999999 at the size from C(12), with k_2(3) as its style
            // argument. It follows the 16f spacer in both branches.
            androidx.compose.material3.S1_2.b(
                text,
                androidx.compose.foundation.layout.b_2.s(
                    androidx.compose.foundation.layout.O0_2.e(modifierCompanion, 1.0f), 80f, 0.0f, 2
                ), hintColor, fontSize, null, null, null, 0L, null, androidx.compose.ui.text.style.k_2(3), 0L, 0, false,
                0, 0, null, null, composer, 3120, 0, 130544
            )
            // The closing 130f spacer ends the content below the footer in either branch.
            ComposableLayouts.verticalSpacer(130f, null, composer, 6)
        }
        return Unit
    }
}
