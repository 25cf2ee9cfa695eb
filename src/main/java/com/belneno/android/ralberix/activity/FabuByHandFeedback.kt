/*
 * Builds the white rounded feedback-settings card for a plan inside one Compose column. It shows a
 * header, two fixed setting rows, and then sections that appear only when the plan's typeList
 * contains the matching tag. A collapsible block at the end holds more settings. Every row
 * composable gets the same activity and plan, and the row calls are invoked directly with
 * currentComposer. FeedbackSettingRow and ContextSettingRow are told apart only by the integer
 * passed to each call. Hint texts read the plan's state values, so they recompose when those
 * values change.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.ui.text.font.h

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.CustomFangAn
import app.ui.cards.ComposableLayouts

/**
 * 方案的反馈设置部分：图文反馈、无需反馈以及可展开的更多设置
 */
@Composable
fun renderFeedbackSection(
    activity: FabuByHandActivity,
    an: CustomFangAn,
    navigator: String
) {
    // Puts a gap between the card and whatever the caller composed above it.
    ComposableLayouts.SpacerSize(14f, null)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 20.dp)
    ) {
        // The context is read once here and is used only by the two ContextSettingRow calls in the
        // expanded block.
        val context = LocalContext.current

        // The header lambda is invoked in place with the current composer, so it composes as part
        // of this column rather than as a separate slot.
        ComposableLayouts.Container { FeedbackSectionContent.header.invoke(currentComposer, 0) }
        ComposableLayouts.Container(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
            TopSettingRow(an, activity, navigator).invoke(currentComposer, 0)
        }

        ComposableLayouts.SpacerSize(5f, null)
        ComposableLayouts.TintedBox(
            color = Color(0xFFE9E9E9),
            modifier = Modifier.fillMaxWidth().height(1.dp)
        )

        ComposableLayouts.SpacerSize(17f, null)
        ComposableLayouts.Container(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
            SecondSettingRow(an, activity, navigator).invoke(currentComposer, 0)
        }

        // 图文反馈部分
        if (an.typeList?.contains("IMG_TEXT_EVALUATE") == true) {
            ComposableLayouts.SpacerSize(10f, null)
            Text(
                text = "图文反馈",
                color = Color(0xFF000000),
                fontSize = 15.sp,
                fontWeight = FontWeight.h
            )

            ComposableLayouts.SpacerSize(14f, null)

            ComposableLayouts.Container(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                FeedbackSettingRow(activity, an, 1).invoke(currentComposer, 0)
            }
            ComposableLayouts.SpacerSize(8f, null)

            // 提示文字
            activity.showRedText("${"用户实付金额满${an.tuWenShifuMoney.value}元返"}${an.tuWenShifuFanliMoney.value}元")

            ComposableLayouts.SpacerSize(12f, null)
            ComposableLayouts.TintedBox(
                color = Color(0xFFE9E9E9),
                modifier = Modifier.fillMaxWidth().height(1.dp)
            )
            ComposableLayouts.SpacerSize(11f, null)
            ComposableLayouts.Container(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                FeedbackSettingRow(activity, an, 2).invoke(currentComposer, 0)
            }
        }

        // 无需反馈部分
        if (an.typeList?.contains("ONLY_DINE") == true) {
            ComposableLayouts.SpacerSize(14f, null)

            Text(
                text = "无需反馈",
                color = Color(0xFF000000),
                fontSize = 15.sp,
                fontWeight = FontWeight.h
            )

            ComposableLayouts.SpacerSize(14f, null)

            ComposableLayouts.Container(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                FeedbackSettingRow(activity, an, 3).invoke(currentComposer, 0)
            }
            // 提示文字
            ComposableLayouts.SpacerSize(8f, null)
            // This uses the no-feedback money fields rather than the image-text ones, so each
            // section's hint reflects its own thresholds.
            activity.showRedText("${"用户实付金额满${an.noTWShifuMoney.value}元返"}${an.noTWShifuFanliMoney.value}元")

            ComposableLayouts.SpacerSize(12f, null)
            ComposableLayouts.TintedBox(
                color = Color(0xFFE9E9E9),
                modifier = Modifier.fillMaxWidth().height(1.dp)
            )
            ComposableLayouts.SpacerSize(11f, null)
            ComposableLayouts.Container(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                FeedbackSettingRow(activity, an, 4).invoke(currentComposer, 0)
            }
        }

        ComposableLayouts.SpacerSize(15f, null)
        // remember keeps the toggle across recompositions and starts it collapsed; the state is
        // lost if this section leaves the composition.
        val onDuoGetment = remember { mutableStateOf(false) }
        ComposableLayouts.Container {
            // The toggle receives the state object itself so it can flip onDuoGetment, which
            // drives the block below.
            MoreSettingsToggle(activity, onDuoGetment, 2).invoke(currentComposer, 0)
        }
        // 展开后显示更多设置
        if (onDuoGetment.value) {
            ComposableLayouts.SpacerSize(17f, null)
            ComposableLayouts.Container(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                // Indexes 0 and 1 are the only ContextSettingRow calls, and they sit between
                // dividers drawn by the activity.
                ContextSettingRow(activity, an, context, 0).invoke(currentComposer, 0)
            }
            ComposableLayouts.SpacerSize(13f, null)

            activity.showDivider()

            ComposableLayouts.SpacerSize(13f, null)
            ComposableLayouts.Container(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                ContextSettingRow(activity, an, context, 1).invoke(currentComposer, 0)
            }
            ComposableLayouts.SpacerSize(13f, null)

            activity.showDivider()

            ComposableLayouts.SpacerSize(26f, null)

            ComposableLayouts.Container {
                // Unlike the other rows, this container has no fillMaxWidth or horizontal padding.
                FeedbackSettingRow(activity, an, 0).invoke(currentComposer, 0)
            }

            ComposableLayouts.SpacerSize(17f, null)

            // 每日成交单数上限提示
            activity.showRedText("当前平台每个活动的今日成交单数不会超过${an.dayXiaoHao.value}单")
        }

    }
}
