/*
 * Composes one column section for ChiefApplyActivity: a 35f spacer, then a row holding a weighted
 * spacer and an icon button labelled '查看本月', then a 27f spacer and a ContentRow rendering
 * SectLeaderRewardContent for the activity and dataHolder. Clicking the button runs a
 * FlagSetterAction built over monthState, which is the only place this section uses that state.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.R
import widgets.CommonWidgets
import helpers.ComposeHelpers
import widgets.LayoutWidgets

/**
 * monthState goes to the button action, while activity and dataHolder go to the reward content,
 * with dataHolder passed as an ObjectRef of SectLeaderRewardInfo.
 */
internal class MonthStatsContent(
    private val monthState: MutableState<Boolean>,
    private val activity: ChiefApplyActivity,
    private val dataHolder: kotlin.jvm.internal.z_2
) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        intValue: Int
    ) {
        // Skips only when the masked bits of intValue are exactly 0x10 and the composer allows
        // skipping; any other combination recomposes the whole section.
        if (intValue and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        LayoutWidgets.SpacerSize(35f, null, composer, 6)
        val modifier = androidx.compose.ui.m_2.b
        //生成按钮所在的行布局节点
        val rowPolicy = androidx.compose.foundation.layout.K0_2.a(
            androidx.compose.foundation.layout.k_2.a,
            androidx.compose.ui.c_2.j,
            composer,
            0
        )
        val keyHash = composer.D()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: Modifier = androidx.compose.ui.p_2.c(composer, modifier)
        val nodeFactory = androidx.compose.ui.node.r_2.b
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        // Opens the button row node. It is closed by the endNode right after the button, before
        // the 27f spacer, so both spacers sit outside the row.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(composer, rowPolicy, androidx.compose.ui.node.r_2.f)
        androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
        val setKeyHash = androidx.compose.ui.node.r_2.g
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
        LayoutWidgets.WeightSpacer(androidx.compose.foundation.layout.N0_2.a, null, composer, 6)
        // The color string is parsed on every composition rather than remembered.
        val buttonColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF4334"))
        composer.startReplaceGroup(-1043051552)
        // The action is remembered only while the slot is empty and has no key. It therefore keeps
        // the monthState captured at first composition, even if a different state object is passed
        // later.
        var onClick = composer.rememberedValue()
        if (onClick === androidx.compose.runtime.m_2.a) {
            onClick = FlagSetterAction(
                monthState,
                6
            )
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        CommonWidgets.IconTextButton(
            R.drawable.check_month_text,
            "查看本月",
            buttonColor,
            0L,
            0.0f,
            onClick as Function0<Unit>,
            composer,
            196656,
            24
        )
        composer.endNode()
        LayoutWidgets.SpacerSize(27f, null, composer, 6)
        LayoutWidgets.ContentRow(
            null,
            androidx.compose.foundation.layout.k_2.f,
            null,
            androidx.compose.runtime.internal.g.e(
                369792155,
                SectLeaderRewardContent(
                    activity,
                    dataHolder as kotlin.jvm.internal.Ref.ObjectRef<com.belneno.android.ralberix.entity.SectLeaderRewardInfo>
                ),
                composer
            ),
            composer,
            3120,
            5
        )
    }
}
