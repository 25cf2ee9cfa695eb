/*
 * Shows a Compose dialog describing one discount plan read from a DiscountPlanViewModel.
 * setupContent hands PlatformDialogContent to the base dialog. That content draws a title bar with
 * a Close action, a grey detail card (renderPlanInfo, which calls renderDiscountRow) and a column
 * of outlined cards (renderPlanTypes, which calls the file-level renderPlanCard). Both sections
 * check the plan's typeList for "IMG_TEXT_EVALUATE" and "ONLY_DINE" to decide which feedback types
 * to show. viewModel and onDismiss must be assigned before the content is composed.
 */
package com.belneno.android.ralberix.dialog

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dialog.BaseDialog
import com.belneno.android.ralberix.entity.CustomFangAn
import com.belneno.android.ralberix.viewmodel.DiscountPlanViewModel
import app.ui.cards.ComposableLayouts

class PlanDetailDialog(context: Context) : BaseDialog(context) {
    /**
     * These are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException. Composition reads viewModel and onDismiss.
     */
    lateinit var onConfirm: (Float) -> Unit
    lateinit var onDismiss: () -> Unit
    lateinit var viewModel: DiscountPlanViewModel
    /** The plan view model, as the settlement card reads it. */
    val allPlanViewModel: DiscountPlanViewModel get() = viewModel

    override fun setupContent() {
        setComposeContent { PlatformDialogContent() }
    }

    @Composable
    private fun PlatformDialogContent() {
        val planData = viewModel.activityPlanData.value
        // If there is no plan data, the function returns early and the dialog body stays empty.
        val activePlanData = planData ?: return

        Column(modifier = Modifier) {
            // Title bar
            ComposableLayouts.Row(
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives the plan name all the leftover width, which pushes Close to the
                // trailing edge. A null name falls back to the "Plan Name" placeholder.
                Text(
                    text = activePlanData.planName.value ?: "Plan Name",
                    color = Color(AndroidColor.parseColor("#333333")),
                    fontSize = 15.sp,
                    modifier = Modifier.weight(1f)
                )
                // Padding comes before clickable, so the 15dp end gap is outside the tap area. A
                // tap only calls onDismiss, which is left to close the dialog.
                Text(
                    text = "Close",
                    color = Color(AndroidColor.parseColor("#FF4CCAFE")),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(end = 15.dp)
                        .clickable { onDismiss() }
                )
            }

            ComposableLayouts.TintedBox(
                modifier = Modifier,
                tintColor = Color(AndroidColor.parseColor("#EAEAEA"))
            )

            ComposableLayouts.SpacerSize(16f)

            // Plan Info
            renderPlanInfo("Plan Info", activePlanData)

            // Plan Types
            renderPlanTypes("Auto toggle plans based on remaining inventory", activePlanData)

            ComposableLayouts.SpacerSize(16f)

        }
    }

    /**
     * Builds the grey detail card: a title, the date and time ranges, a divider, then one discount
     * block for each feedback type found in typeList.
     */
    @Composable
    fun renderPlanInfo(name: String, activePlanData: CustomFangAn) {
        // The first padding works as an outer margin, so the grey background starts 15dp in from
        // each side. The second padding insets the content 12dp inside the background. The Int
        // overload of RoundedCornerShape takes a percent, so each corner is 7% of the shorter
        // side.
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .background(Color(AndroidColor.parseColor("#F7F7F7")), RoundedCornerShape(7))
                .padding(horizontal = 12.dp)
        ) {
            ComposableLayouts.SpacerSize(16f)
            Text(
                text = name,
                color = Color(AndroidColor.parseColor("#111111")),
                fontSize = 14.sp
            )

            ComposableLayouts.SpacerSize(10f)
            // Plan Detail
            Row {
                // Fixed separator literals join the dates and the times. Each value is inserted as
                // it is, with no formatting.
                Text(
                    text = activePlanData.startDate.value + "至" + activePlanData.endDate.value,
                    color = Color(AndroidColor.parseColor("#666666")),
                    fontSize = 13.sp
                )
                ComposableLayouts.RowSpacer(this)
                // Time Range
                Text(
                    text = activePlanData.startTime.value + "-" + activePlanData.endTime.value,
                    color = Color(AndroidColor.parseColor("#666666")),
                    fontSize = 13.sp
                )
            }
            ComposableLayouts.SpacerSize(14f)
            // Line
            ComposableLayouts.TintedBox(
                modifier = Modifier.height(1.dp),
                tintColor = Color(AndroidColor.parseColor("#EAEAEA"))
            )
            ComposableLayouts.SpacerSize(16f)

            // A block appears only when its key is in typeList. If neither key is present, the
            // card ends under the divider above.
            if (activePlanData.typeList.contains("IMG_TEXT_EVALUATE")) {
                renderDiscountRow(
                    "图文反馈",
                    activePlanData.tuWenShifuMoney.value,
                    activePlanData.tuWenShifuFanliMoney.value,
                    activePlanData.tuWenHdMinge.value
                )
            }
            // This divider is drawn only inside this branch. If the first block is absent, it sits
            // 16dp below the earlier divider.
            if (activePlanData.typeList.contains("ONLY_DINE")) {
                // Line
                ComposableLayouts.TintedBox(
                    modifier = Modifier.height(1.dp),
                    tintColor = Color(AndroidColor.parseColor("#EAEAEA"))
                )
                ComposableLayouts.SpacerSize(12f)
                // Only Dine
                renderDiscountRow(
                    "无需反馈",
                    activePlanData.noTWShifuMoney.value,
                    activePlanData.noTWShifuFanliMoney.value,
                    activePlanData.noTuWenHdMinge.value
                )
            }
        }
    }

    /**
     * Lays out a label, then a row with the threshold and rebate text on one side and the daily
     * count on the other. Amounts go in unformatted. For example, bizMoney "30", rebate "5" and
     * daily "10" give "满￥30返￥5" and "每日10单", with the inserted parts in red.
     */
    @Composable
    fun renderDiscountRow(desc: String, bizMoney: String, rebate: String, daily: String) {
        Text(
            text = desc,
            color = Color(AndroidColor.parseColor("#111111")),
            fontSize = 14.sp
        )
        ComposableLayouts.SpacerSize(10f)
        Row {
            // Only the withStyle spans turn red. The literal words around them take the Text's
            // grey color at 13sp.
            Text(buildAnnotatedString {
                append("满")
                withStyle(style = SpanStyle(color = Color(AndroidColor.parseColor("#FF201F")))) {
                    append("￥$bizMoney")
                }
                append("返")
                withStyle(
                    style = SpanStyle(
                        fontSize = 13.sp,
                        color = Color(AndroidColor.parseColor("#FF201F"))
                    )
                ) {
                    append("￥$rebate")
                }
            },
                color = Color(AndroidColor.parseColor("#666666")),
                fontSize = 13.sp
            )
            ComposableLayouts.RowSpacer(this)
            // Daily Amount
            Text(buildAnnotatedString {
                append("每日")
                withStyle(
                    style = SpanStyle(
                        fontSize = 13.sp,
                        color = Color(AndroidColor.parseColor("#FF201F"))
                    )
                ) {
                    append(daily)
                }
                append("单")
            },
                color = Color(AndroidColor.parseColor("#666666")),
                fontSize = 13.sp
            )
        }
        ComposableLayouts.SpacerSize(14f)
    }

    /**
     * activeType is only shown as the label; it is not matched against typeList. The cards stack
     * in a Column beside the label. Each card gets its own ComposableLayouts.Row because
     * renderPlanCard is a RowScope extension that uses weight.
     */
    @Composable
    fun renderPlanTypes(activeType: String, activePlanData: CustomFangAn) {
        ComposableLayouts.SpacerSize(12f)
        Row {
            Text(
                text = activeType,
                color = Color(AndroidColor.parseColor("#666666")),
                fontSize = 13.sp
            )

            Column {
                if (activePlanData.typeList.contains("IMG_TEXT_EVALUATE")) {
                    ComposableLayouts.Row {
                        renderPlanCard(
                            "图文反馈",
                            activePlanData.tuWenShifuMoney.value,
                            activePlanData.tuWenShifuFanliMoney.value,
                            activePlanData.tuWenHdMinge.value
                        )
                    }
                }
                if (activePlanData.typeList.contains("ONLY_DINE")) {
                    ComposableLayouts.Row {
                        renderPlanCard(
                            "无需反馈",
                            activePlanData.noTWShifuMoney.value,
                            activePlanData.noTWShifuFanliMoney.value,
                            activePlanData.noTuWenHdMinge.value
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one outlined card with the same texts as renderDiscountRow, at a fixed height of 100dp.
 * weight(1f, true) makes the card fill the width its Row offers. The 1dp padding comes before
 * border, so the outline is inset on the start, end and top, but not on the bottom.
 */
@Composable
private fun RowScope.renderPlanCard(
    desc: String, bizMoney: String,
    rebate: String, daily: String
) {
    Column(
        modifier = Modifier
            .weight(1f, true)
            .padding(start = 1.dp, end = 1.dp, top = 1.dp)
            .border(
                width = 0.5.dp,
                color = Color(AndroidColor.parseColor("#111111")),
                shape = RoundedCornerShape(4.dp)
            )
            .height(100.dp)
    ) {
        // The four fixed spacers use 41dp (14+10+3+14), which leaves the rest of the 100dp for the
        // three text lines.
        Spacer(modifier = Modifier.height(14.dp))
        // 功能介绍
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = 6.dp)
        ) {
            Text(
                text = desc,
                color = Color(AndroidColor.parseColor("#111111")),
                fontSize = 14.sp
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The style sets the base 13sp grey for the whole string, and the SpanStyle ranges
        // override the color for the amounts.
        Text(buildAnnotatedString {
            append("满")
            withStyle(
                style = SpanStyle(
                    color = Color(AndroidColor.parseColor("#FF201F")),
                )
            ) {
                append("￥$bizMoney")
            }
            append("返")
            withStyle(
                style = SpanStyle(
                    fontSize = 13.sp,
                    color = Color(AndroidColor.parseColor("#FF201F")),
                )
            ) {
                append("￥$rebate")
            }
        },
            modifier = Modifier.padding(start = 6.dp),
            style = TextStyle(
                fontSize = 13.sp,
                color = Color(AndroidColor.parseColor("#666666")),
            ))

        Spacer(modifier = Modifier.height(3.dp))
        // Daily Amount
        Text(
            buildAnnotatedString {
                append("每日")
                withStyle(
                    style = SpanStyle(
                        fontSize = 13.sp,
                        color = Color(AndroidColor.parseColor("#FF201F"))
                    )
                ) {
                    append(daily)
                }
                append("单")
            },
            modifier = Modifier.padding(start = 6.dp),
            style = TextStyle(
                fontSize = 13.sp,
                color = Color(AndroidColor.parseColor("#666666")),
            )
        )

        Spacer(modifier = Modifier.height(14.dp))
    }
}
