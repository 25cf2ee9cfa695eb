/*
 * Renders a withdrawal's details: the amount, a tappable line pointing to the payment app's bill,
 * and a timeline of TipCard steps built from withdrawOrder.status and paymentMethod. Status 4 ends
 * the timeline at a failed-audit card. Every other status shows the audit, payout and arrival
 * steps, and their wording, completed flags and extra content are picked case by case from the
 * status. The click handler and payout callback are remembered so recompositions reuse them until
 * their inputs change.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.activity.LambdaDispatcher as TextClickHandler

import android.app.Activity
import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.ResultLauncherCallback
import app.ui.compose.formatMoney
import widgets.VerticalSpacer
import com.belneno.android.ralberix.entity.WithDrawOrderBean

/**
 * 提现详情内容组合项
 * 展示提现金额、账单入口及提现流程
 */
class WithdrawDetailContent(
    val paymentMethod: String,
    val context: Context,
    val activity: Activity,
    val withdrawOrder: WithDrawOrderBean
) {
    @Composable
    operator fun invoke(layout: ColumnScope) {
        
        VerticalSpacer(17.dp)

        // 提现金额区域
        Text(
            text = "提现金额",
            style = LocalTextStyle.current.copy(
                color = Color.Black,
                fontSize = 15.sp
            )
        )
        
        VerticalSpacer(20.dp)
        
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "￥",
                style = LocalTextStyle.current.copy(
                    color = Color(AndroidColor.parseColor("#2B2B33")),
                    fontSize = 27.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // The currency sign and the amount are separate Text nodes in one vertically centred
            // row, so the 40sp figure and the 27sp sign line up on their centres.
            Text(
                text = formatMoney(withdrawOrder.money),
                style = LocalTextStyle.current.copy(
                    color = Color(AndroidColor.parseColor("#2B2B33")),
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

        VerticalSpacer(16.dp)

        // 前往微信或支付宝账单查看的链接文字，标红显示
        val spannedText = buildAnnotatedString {
            append("提现已转账，可以")
            // Any method other than "WECHAT_PAY" is worded as Alipay, so the link reads 前往微信账单查看
            // only for WeChat.
            val action = if (paymentMethod == "WECHAT_PAY") "微信" else "支付宝"
            val url = "前往${action}账单查看"
            // The "URL" annotation covers exactly the red underlined link text, which lets a click
            // offset be matched to that range. pop closes it so later text is not annotated.
            pushStringAnnotation(tag = "URL", annotation = url)
            withStyle(SpanStyle(
                color = Color(AndroidColor.parseColor("#FF3735")),
                textDecoration = TextDecoration.Underline
            )) {
                append(url)
            }
            pop()
        }
        // ClickableText passes the tapped character offset to onClick. The handler built here is
        // cast to (Int) -> Unit to receive that offset.
        ClickableText(
            text = spannedText,
            style = LocalTextStyle.current.copy(
                color = Color(AndroidColor.parseColor("#333333")),
                fontSize = 13.sp
            ),
            onClick = remember(spannedText, paymentMethod, context, activity) {
                // This is rebuilt only when the text, method, context or activity changes, so each
                // recomposition does not create a new handler.
                TextClickHandler(spannedText, paymentMethod, context, activity, 6) as (Int) -> Unit
            },
        )
        
        VerticalSpacer(21.dp)

        Box(modifier = Modifier.fillMaxWidth().padding(start = 11.5.dp)) {
            Text(
                text = "提现流程",
                style = LocalTextStyle.current.copy(
                    color = Color.Black,
                    fontSize = 15.sp
                ),
            )
        }
        
        VerticalSpacer(20.dp)

        // 时间线/状态列表
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
            // The application step is always drawn as done and shows createdTime.
            WithdrawalDetailsComponents.TipCard(
                status = true,
                isShowContent = true,
                lastChild = false,
                text = "提现申请",
                content = withdrawOrder.createdTime,
                treatment = null,
            )
            // After a failed audit only one closing card follows, showing auditReason. The payout
            // and arrival steps are left out.
            if(withdrawOrder.status == 4){
                WithdrawalDetailsComponents.TipCard(
                    status = true,
                    isShowContent = false,
                    lastChild = true,
                    text = "审核失败",
                    content = withdrawOrder.auditReason,
                    treatment = null,
                )
            }else{
                // Status 5 shows 审核中 with reviewTips; any other status is shown as 审核通过 with no
                // content. Content is shown only for status 2.
                WithdrawalDetailsComponents.TipCard(
                    status = true,
                    isShowContent = withdrawOrder.status == 2,
                    lastChild = false,
                    text = if(withdrawOrder.status == 5){
                        "审核中"
                    } else {
                        "审核通过"
                    },
                    content = if(withdrawOrder.status == 5){
                        withdrawOrder.reviewTips
                    } else {
                        ""
                    },
                    treatment = null,
                )
                // Inside this branch status is never 4, so the payout step is marked done for 1, 2
                // and 3 and not done for 5.
                WithdrawalDetailsComponents.TipCard(
                    status = withdrawOrder.status <= 4,
                    isShowContent = withdrawOrder.status == 2,
                    lastChild = false,
                    text = if(withdrawOrder.status == 2 || withdrawOrder.status == 3){
                        "打款完毕"
                    }else{
                        // For a status other than 2 or 3, the manual-collection wording appears
                        // only when the method is not ALI_PAY and manualCollection is true. For
                        // example, WECHAT_PAY with manualCollection true gives 打款中，微信需要手动收款.
                        if(paymentMethod == "ALI_PAY" || !withdrawOrder.manualCollection) "待打款" else "打款中，微信需要手动收款"
                    },
                    content = if(withdrawOrder.status == 1 && paymentMethod == "ALI_PAY"){
                        "24小时内打款到账"
                    }else{
                        ""
                    },
                    treatment = remember(withdrawOrder) { ResultLauncherCallback(withdrawOrder, 21) },
                )
                // The arrival step counts as done for both success (2) and payout failure (3).
                // Only status 2 shows its content.
                WithdrawalDetailsComponents.TipCard(
                    status = withdrawOrder.status == 2 || withdrawOrder.status == 3,
                    isShowContent = withdrawOrder.status == 2,
                    lastChild = true,
                    text = when(withdrawOrder.status){
                        2 -> "提现已到账"
                        3 -> "提现打款失败"
                        else -> "提现待到账"
                    },
                    content = when(withdrawOrder.status){
                        2 -> withdrawOrder.tradeTime
                        // For status 1, for example, this shows 预计到账时间： followed by
                        // pendingPaymentTime under 提现待到账.
                        1 -> "预计到账时间："+withdrawOrder.pendingPaymentTime
                        3 -> withdrawOrder.statusRemark
                        else -> ""
                    },
                    treatment = null,
                )
            }
        }
    }
}
