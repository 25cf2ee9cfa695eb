/*
 * Shows a dialog of this month's invite statistics, which it reads from InviteRewardViewModel. On
 * first composition it asks the view model to load the stats. It reads rewardStateFlow as Compose
 * state, so the dialog redraws when currentMonthStatistics changes. InviteStatRow draws each
 * statistic as a label with a count and an estimated amount. A fixed notice text follows the rows.
 * Confirm calls onConfirm, and both dismiss and cancel call onDismiss.
 */
package com.belneno.android.ralberix.ui.dialog

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.cards.DividerLine
import app.ui.cards.SpacerSize
import com.belneno.android.ralberix.common.CustomContentDialog
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel

@Composable
fun InviteStatsDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    viewModel: InviteRewardViewModel = viewModel()
) {
    // collectAsState exposes the flow's latest value as State. Reading .value inside the dialog
    // content makes the rows recompose on each new emission.
    val inviteRewardState = viewModel.rewardStateFlow.collectAsState();
    // Keying on Unit runs loadInviteStats once each time the dialog enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit){
        viewModel.loadInviteStats()
    }
    CustomContentDialog(
        title = "本月查看记录",
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
               // The row shows zeros until statistics arrive, and also when currentMonthStatistics
               // is null. For example, null stats show "0人" and "0.0元".
               InviteStatRow(
                   "本月新增下级好友提现人数",
                   inviteRewardState.value.currentMonthStatistics?.withdrawalMoney ?: 0.0,
                   inviteRewardState.value.currentMonthStatistics?.withdrawalNum ?: 0
               )
                InviteStatRow(
                    "本月新增下级好友完成新人福利人数",
                    inviteRewardState.value.currentMonthStatistics?.freshUserTaskMoney ?: 0.0,
                    inviteRewardState.value.currentMonthStatistics?.freshUserTaskNum ?: 0
                )
                SpacerSize(10f)
                // Two styled spans: a red heading, then grey body text with the two numbered
                // rules. The embedded line break keeps the heading on its own line.
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = Color(AndroidColor.parseColor("#FF3F0B")), fontSize = 10.sp, fontWeight = FontWeight.Medium)) {
                            append("注意：\n")
                        }
                        withStyle(style = SpanStyle(color = Color(AndroidColor.parseColor("#BBBBBB")), fontSize = 10.sp, fontWeight = FontWeight.Normal)) {
                            append("①奖励从成为合伙人那刻开始计算，未成为合伙人期间的邀请，不算入补贴。\n②当月满足条件后，福利补贴次月1号~5号期间领取，过期失效。")
                        }
                    },
                    letterSpacing = 0.sp
                )
            }
        },
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        onCancelled = onDismiss
    )
}

@Composable
fun InviteStatRow(label: String, value: Double?, count: Int) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpacerSize(13f)
        // Label and count share one full-width Box, with the label at CenterStart and the count at
        // CenterEnd, so both sit on one line at opposite edges. The Box reserves no space between
        // them, so a long label can run under the count.
        Box(
            contentAlignment = Alignment.CenterStart,
           modifier = Modifier.fillMaxWidth(1f)
        ) {
            Text(
                text = label,
                color = Color(
                    AndroidColor.parseColor("#1A1A1A")
                ),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal
            )
            // The count is drawn large and bold, and the smaller 人 unit follows it in the same
            // accent colour.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = Color(
                                AndroidColor.parseColor("#FF3F0B")
                            ), fontSize = 18.sp, fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(count.toString())
                    }
                    withStyle(
                        style = SpanStyle(
                            color = Color(
                                AndroidColor.parseColor("#FF3F0B")
                            ), fontSize = 13.sp, fontWeight = FontWeight.Normal
                        )
                    ) {
                        append("人")
                    }
                },
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color(
                            AndroidColor.parseColor("#999999")
                        ), fontSize = 11.sp, fontWeight = FontWeight.Medium
                    )
                ) {
                    append("预估补贴奖励：")
                }
                withStyle(
                    style = SpanStyle(
                        color = Color(
                            AndroidColor.parseColor("#FF3F0B")
                        ), fontSize = 12.sp, fontWeight = FontWeight.Normal
                    )
                ) {
                    // Double.toString applies no rounding or fixed decimals. For example, 12.5
                    // gives "12.5元" and 3.0 gives "3.0元".
                    append(value.toString() + "元")
                }

            }
        )
        // The closing spacer and 1dp divider end each row, so stacked rows are separated by a
        // light line.
        SpacerSize(13f)
        DividerLine(Modifier.height(1.dp), Color(0xFFF5F5F5))
    }

}

/**
 * InviteStatsDialog as the compiled callers call it (ChiefApplyContent, ComposeArgsAdapter): the
 * caller's composer and $changed; a null view model means the default one.
 */
@Suppress("UNUSED_PARAMETER")
fun InviteStatsDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, viewModel: InviteRewardViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) =
    androidx.compose.foundation.runComposable(composer) {
        if (viewModel != null) InviteStatsDialog(onDismiss, onConfirm, viewModel) else InviteStatsDialog(onDismiss, onConfirm)
    }
