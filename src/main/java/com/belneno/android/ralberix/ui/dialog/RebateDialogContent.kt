/*
 * Renders the body of the dialog for raising a rebate: a header, an editable rebate row, a notice,
 * a cost formula and the action buttons. All state arrives as Compose mutable holders owned by the
 * caller, so reading them here recomposes the dialog when they change, and taps report back only
 * through onRebateSelected and onCancel. A null payInfo selects a mode where the cost uses the
 * difference between the entered rebate and the activity's current rebateMoney; otherwise the
 * entered amount is used as is. isBalanceFrozen chooses between a single confirm button and a
 * cancel/confirm pair.
 */
package com.belneno.android.ralberix.ui.dialog
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.PayInfo
import util.onTap
import com.belneno.android.ralberix.activity.DialogContentLambda
import widget.ContentRow
import widget.HorizontalSpace
import widget.VerticalSpace

/**
 * Implementing the function type (Composer, Int) -> Unit lets an instance be invoked with a
 * Composer directly. Every constructor value is kept as a field and read again on each invocation.
 */
class RebateDialogContent(
    val payInfo: PayInfo?,
    val mechantActivity: MechantActivity?,
    val onRebateSelected: (Double) -> Unit,
    val isBalanceFrozen: MutableState<Boolean>,
    val rebateInputState: MutableState<String>,
    val rebateAmount: MutableDoubleState,
    val isRebateEnabled: MutableState<Boolean>,
    val quantity: MutableIntState,
    val onCancel: () -> Unit
) : (Composer, Int) -> Unit {
    /**
     * The whole layout is built inside runComposable with the given composer, as one 299 dp wide
     * white column with rounded corners.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Column(
            modifier = Modifier
                .width(299.dp)
                .background(Color.White, RoundedCornerShape(10.5.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 弹窗描述部分
            ContentRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 19.5.dp, top = 20.dp)
            ) {
                // The header gets the activity, the payment info and the frozen flag, so it can
                // tell the same two modes apart as the rest of the dialog.
                RebateHeader(mechantActivity, payInfo, isBalanceFrozen)
            }

            // Label for the input row. requireMoney is drawn in gray, and 0 is shown when there is
            // no activity.
            val summary = buildAnnotatedString {
                append("实付满     ")
                withStyle(style = SpanStyle(color = Color(android.graphics.Color.parseColor("#999999")))) {
                    append("${mechantActivity?.requireMoney ?: 0}")
                }
                append("     返")
            }

            ContentRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 19.5.dp, top = 20.dp, end = 19.5.dp)
            ) {
                // The input row is drawn only when mechantActivity is non-null. The same state
                // holders are passed in, so any change to rebateInputState, rebateAmount or
                // isRebateEnabled appears in the formula and buttons below on recomposition.
                mechantActivity?.let { DialogContentLambda(summary, it, rebateInputState, isBalanceFrozen, rebateAmount, isRebateEnabled)(this) }
            }

            VerticalSpace(15.dp)

            // "Only increase" is drawn in red inside an otherwise plain sentence.
            val notice = buildAnnotatedString {
                append("只能修改返现金额，并且")
                withStyle(style = SpanStyle(color = Color(android.graphics.Color.parseColor("#FF2524")))) {
                    append("只能增加")
                }
                append("，若想减少返利金额，请下架活动后重新上架")
            }

            // 仅在没有支付信息时显示修改说明
            if (payInfo == null) {
                Box(modifier = Modifier.padding(horizontal = 19.5.dp)) {
                    Text(
                        text = notice,
                        color = Color(android.graphics.Color.parseColor("#888888")),
                        fontSize = 13.sp,
                        letterSpacing = 0.sp
                    )
                }
            }

            VerticalSpace(10.dp)
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 19.5.dp)
                    .alpha(0.6f),
                thickness = 1.dp,
                color = Color(android.graphics.Color.parseColor("#E9E9E9"))
            )
            VerticalSpace(10.dp)

            // The balance falls back to 0f when no user info is loaded. It is read here only for
            // logging.
            val shopBalance = UserSession.userInfoState.value?.shopBalance ?: 0f
            Log.i("TAG", "RebateDialog: money->$shopBalance")
            Log.i("TAG", "RebateDialog: rebate->${rebateAmount.doubleValue}")
            Log.i("TAG", "RebateDialog: (mechantActivity?.rebateMoney ?: 0.0)->${mechantActivity?.rebateMoney ?: 0.0}")

            // 需支付金额计算
            val formula = buildAnnotatedString {
                // Text side of the formula. Example: payInfo null, quantity 10, rebateAmount 5.0,
                // rebateMoney 3.0, not frozen gives "10*2.00=". A rebateAmount of exactly 0.0
                // shows 0.0 instead of a negative difference. With payInfo present, the raw
                // rebateAmount is printed without formatting, followed by "-balancePaidAmount"
                // when frozen.
                append(
                    "${quantity.intValue}*${
                        if (payInfo == null) {
                            if (0.0 == rebateAmount.doubleValue) 0.0
                            else String.format("%.2f", rebateAmount.doubleValue - (mechantActivity?.rebateMoney ?: 0.0))
                        } else rebateAmount.doubleValue
                    }${if (isBalanceFrozen.value) "-${payInfo?.balancePaidAmount ?: 0.0}" else ""}="
                )
                withStyle(style = SpanStyle(color = Color.DarkGray)) {
                    // The result subtracts payInfo's balancePaidAmount whenever payInfo exists
                    // (0.0 otherwise) and is formatted to two decimals. Example: quantity 4,
                    // rebateAmount 2.5, balancePaidAmount 3.0 gives 4*2.5-3.0 = "7.00元". The first
                    // example above gives "20.00元".
                    append(
                        String.format(
                            "%.2f",
                            quantity.intValue * (if (payInfo == null) {
                                if (0.0 == rebateAmount.doubleValue) 0.0
                                else rebateAmount.doubleValue - (mechantActivity?.rebateMoney ?: 0.0)
                            } else rebateAmount.doubleValue) - (payInfo?.balancePaidAmount ?: 0.0)
                        ) + "元"
                    )
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 19.5.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The red label adds the frozen-balance term only when frozen, matching the minus
                // term in the formula text.
                Text(
                    text = "需支付金额=剩余名额*返现差价${if (isBalanceFrozen.value) "-已冻结余额" else ""}",
                    color = Color(android.graphics.Color.parseColor("#FF2625")),
                    fontSize = 12.sp
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 19.5.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = formula,
                    color = Color(android.graphics.Color.parseColor("#666666")),
                    fontSize = 12.sp
                )
            }

            VerticalSpace(22.dp)

            // 按钮区域
            if (!isBalanceFrozen.value) {
                // Non-frozen mode. The button sends the numeric rebateAmount, not the raw input
                // text.
                Button(
                    onClick = { onRebateSelected(rebateAmount.doubleValue) },
                    modifier = Modifier
                        .padding(horizontal = 19.5.dp)
                        .alpha(if (!isRebateEnabled.value && quantity.intValue > 0) 1.0f else 0.5f)
                        .height(41.dp)
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color(android.graphics.Color.parseColor("#FF4A47")),
                                    Color(android.graphics.Color.parseColor("#FF2423"))
                                )
                            ),
                            RoundedCornerShape(22.5.dp)
                        )
                        .fillMaxWidth(),
                    enabled = !isRebateEnabled.value && quantity.intValue > 0
                ) {
                    Text("确认提升返利")
                }
            } else {
                // Frozen mode: two boxes of equal weight, 20 dp apart, replace the single button.
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The cancel box handles taps through onTap instead of a Button, so it has no
                    // enabled state and always calls onCancel.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .border(1.dp, Color(0xFFCECECE), RoundedCornerShape(20.5.dp))
                            .padding(vertical = 10.dp)
                            .onTap { onCancel() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("取消支付", color = Color(0xFF888888), fontSize = 15.sp)
                    }
                    HorizontalSpace(20.dp)
                    // This confirm action parses rebateInputState rather than reading
                    // rebateAmount. Text that doesn't parse as a number sends 0.0.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFFFF4A47), Color(0xFFFF2423))),
                                RoundedCornerShape(20.5.dp)
                            )
                            .padding(vertical = 10.dp)
                            .onTap { onRebateSelected(rebateInputState.value.toDoubleOrNull() ?: 0.0) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "确认提升返利",
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // Bottom spacing closes the column under whichever button layout was drawn.
            VerticalSpace(19.5.dp)
        }
    }
}
