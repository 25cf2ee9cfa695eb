/*
 * Lays out the body of the plan settlement dialog. It draws a white card with a store header, an
 * activity-time block for each selected platform, a grey settlement box, a divider and a confirm
 * row, with a clickable image below the card. The selected platforms come from
 * allPlanViewModel.selectedTypes: "MEI_TUAN" maps to firstPlan, "ELE" to thirdPlan and "JD" to
 * secondPlan. renderPlanInfo and renderPlanTypes are called through the viewModel receiver. The
 * caller owns the ScrollState and the plan and index states, which reach ConfirmRowContent
 * unchanged.
 */
package com.belneno.android.ralberix.dialog
import actions.invoke

import actions.ConfirmRowContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.CustomFangAn
import com.belneno.android.ralberix.entity.PlateformStore
import content.StoreHeaderContent
import com.belneno.android.ralberix.common.noRippleClickable
import widget.ContentRow
import widget.ResImage
import widget.RowSpacer
import widget.SpacerSize
import widget.TintedBox

/**
 * Holds state supplied by the caller. Invoking the object inside a column emits the dialog content
 * there.
 */
class PlanSettlementContent(
    private val scroll: ScrollState,
    private val viewModel: PlanDetailDialog,
    private val platformStore: PlateformStore,
    private val planState: MutableState<CustomFangAn>,
    private val selectedIndex: MutableIntState
) {
    @Composable
    operator fun invoke(col: ColumnScope) {
        with(viewModel) {
            val first = allPlanViewModel.firstPlan
            val second = allPlanViewModel.secondPlan
            val third = allPlanViewModel.thirdPlan
            val types = allPlanViewModel.selectedTypes
            // heightIn(max = 560.dp) comes before verticalScroll, so the card stops growing at
            // 560dp and longer content scrolls inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White, RoundedCornerShape(11.dp))
                    .heightIn(max = 560.dp)
                    .verticalScroll(scroll)
            ) {
                ContentRow(Modifier.padding(horizontal = 17.dp, vertical = 12.dp)) {
                    // StoreHeaderContent is built with 8, the store and the dialog, then invoked
                    // on this row's scope.
                    StoreHeaderContent(8, platformStore, this@PlanSettlementContent.viewModel)(this)
                }
                SpacerSize(12f)
                // On screen the order is Meituan, then ELE (third plan), then JD (second plan),
                // which differs from the plan numbering.
                if (types.contains("MEI_TUAN"))
                    renderPlanInfo("美团活动时间", first)

                if (types.contains("ELE")) {
                    SpacerSize(12f)
                    renderPlanInfo("淘宝闪购活动时间", third)
                }

                if (types.contains("JD")) {
                    SpacerSize(12f)
                    renderPlanInfo("京东活动时间", second)
                }

                SpacerSize(16f)
                Column(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .fillMaxWidth()
                        .background(Color(android.graphics.Color.parseColor("#F7F7F7")), RoundedCornerShape(7.dp))
                        .padding(horizontal = 12.dp)
                ) {
                    SpacerSize(16f)
                    Text(
                        text = "结算金额",
                        color = Color(android.graphics.Color.parseColor("#111111")),
                        fontSize = 14.sp
                    )
                    // Each listed platform adds its own settlement line, in the same platform
                    // order as the activity blocks above.
                    if (types.contains("MEI_TUAN"))
                        renderPlanTypes("美团  ：  ", first)
                    if (types.contains("ELE"))
                        renderPlanTypes("淘宝闪购  ：  ", third)
                    if (types.contains("JD"))
                        renderPlanTypes("京东  ：  ", second)
                    SpacerSize(12f)
                    Row {
                        Text(
                            text = "总计",
                            color = Color(android.graphics.Color.parseColor("#666666")),
                            fontSize = 13.sp
                        )
                        RowSpacer()
                        // The total always adds the totalMoney of all three plans, whether or not
                        // their platform is in selectedTypes. Each value is parsed as a float; for
                        // example, 10, 0 and 5.5 give ￥15.5.
                        val money =
                            first.totalMoney.value.toFloat() + third.totalMoney.value.toFloat() + second.totalMoney.value.toFloat()
                        Text(
                            text = "￥${money}",
                            color = Color(android.graphics.Color.parseColor("#FF201F")),
                            fontSize = 13.sp
                        )
                    }
                    SpacerSize(16f)
                }
                SpacerSize(18f)
                TintedBox(
                    Modifier.height(1.dp),
                    Color(android.graphics.Color.parseColor("#EAEAEA"))
                )
                ContentRow(Modifier.fillMaxWidth().height(48.dp)) {
                    // Only the first plan goes to the confirm row, together with the shared
                    // planState, selectedIndex and the constant 11.
                    ConfirmRowContent(this@PlanSettlementContent.viewModel, planState, first, selectedIndex, 11)(this)
                }
            }
            SpacerSize(16f)
            // The image sits below the card, outside the scrolling area. Its ripple-free click
            // runs a DialogClickAction built with 0, and remember keyed on the viewModel keeps the
            // same action across recompositions.
            ResImage(
                2131689555,
                Modifier.noRippleClickable(remember(this@PlanSettlementContent.viewModel) { DialogClickAction(this@PlanSettlementContent.viewModel, 0) })
            )
        }
    }
}
