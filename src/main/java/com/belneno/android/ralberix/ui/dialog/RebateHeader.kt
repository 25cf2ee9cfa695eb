/*
 * Lays out one vertically centred row with three parts: the title, the activity's spend-and-rebate
 * amounts, and an optional pay-channel icon. The title reads the frozen-balance state, so a change
 * to that state recomposes the row and adds or removes the 待支付 suffix.
 */
package com.belneno.android.ralberix.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.PayInfo

/**
 * The head row of the rebate dialog (RebateDialogContent), drawn like the supplement dialog's
 * head row beside it: the title, "待支付" while the balance is frozen, the activity's current
 * "满￥x返￥y" in red, and the pay channel's icon when the pay info names Alipay or WeChat Pay.
 */
@Composable
fun RebateHeader(mechantActivity: MechantActivity?, payInfo: PayInfo?, isBalanceFrozen: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            "修改返现" + if (isBalanceFrozen.value) "待支付" else "",
            color = Color.Black,
            fontSize = 16.sp,
        )
        // A missing activity or missing amount is replaced by 0.0 before concatenation. With no
        // activity the row reads 满￥0.0返￥0.0.
        Text(
            "满￥" + (mechantActivity?.requireMoney ?: 0.0) + "返￥" + (mechantActivity?.rebateMoney ?: 0.0),
            Modifier.padding(start = 8.dp),
            color = Color(0xFFFF2524),
            fontSize = 13.sp,
        )
        val tradeType = payInfo?.tripartiteTradeType
        // The string literal is on the left of each comparison, so a null pay info or a null trade
        // type simply shows no icon. Any trade type other than these two also shows none.
        if ("ALI_PAY" == tradeType || "WECHAT_PAY" == tradeType) {
            // One of two drawable resource ids is chosen: the first for WECHAT_PAY, the second for
            // ALI_PAY.
            Image(
                painterResource(if ("WECHAT_PAY" == tradeType) 2131689726 else 2131689730),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp).size(16.dp),
            )
        }
    }
}
