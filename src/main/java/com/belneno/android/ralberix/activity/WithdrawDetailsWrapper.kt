/*
 * Shows a withdrawal order as label-value rows, turning the channel string and the numeric status
 * into display text.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The summary card of a withdrawal order (WithdrawalDetailsContent): order number, application
 * time, channel, amount and status, one labelled row each.
 */
@Composable
fun WithdrawDetailsWrapper(
    orderNo: String,
    tradeDate: String,
    tradeType: String,
    amount: String,
    status: Int,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)) {
        WithdrawDetailRow("提现单号", orderNo)
        WithdrawDetailRow("申请时间", tradeDate)
        // Only an exact match on the first tag picks its label; every other tradeType value,
        // including empty, falls to the second label.
        WithdrawDetailRow("提现方式", if ("WECHAT_PAY" == tradeType) "微信" else "支付宝")
        WithdrawDetailRow("提现金额", amount)
        // Status codes 1 to 5 map to fixed labels; any other code, such as 0 or 6, shows "--".
        WithdrawDetailRow(
            "提现状态",
            when (status) {
                1 -> "待打款"
                2 -> "提现已到账"
                3 -> "提现打款失败"
                4 -> "审核失败"
                5 -> "审核中"
                else -> "--"
            },
        )
    }
}

@Composable
private fun WithdrawDetailRow(label: String, value: String) {
    // The value's weight of 1 fills the row after the label, and End alignment keeps the value at
    // the right edge however long the label is.
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(label, color = Color(0xFF999999), fontSize = 13.sp)
        Text(
            value,
            modifier = Modifier.weight(1f),
            color = Color(0xFF333333),
            fontSize = 13.sp,
            textAlign = TextAlign.End,
        )
    }
}
