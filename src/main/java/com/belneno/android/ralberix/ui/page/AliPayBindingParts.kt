/*
 * Supplies the name line and the masked-account line of the Alipay withdraw option; the account
 * line reads the picked channel from WithdrawViewModel and the account from UserViewModel.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel

// The two text rows of the withdraw form's Alipay option (AliPayBindingContent): the lines of the
// form's Alipay row (ProfitPage), which draws the option through AliPayBindingContent.

/** The option's name. */
@Composable
fun AliPayBindingHeader() {
    Text(
        "提现至支付宝",
        style = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 13.sp)
    )
}

/** The bound Alipay account, masked, while Alipay is the picked channel. */
@Composable
fun AliPayBindingSummary(mainViewModel: WithdrawViewModel, userViewModel: UserViewModel, @Suppress("UNUSED_PARAMETER") context: Context) {
    // A count of 0 means Alipay is the picked channel, and any other count draws nothing. A
    // missing userInfo passes a null account on to maskAccountNumber, and its result is wrapped in
    // full-width parentheses.
    if (mainViewModel.count == 0) {
        Text(
            "（" + maskAccountNumber(userViewModel.userInfo?.aliPayAccount) + "）",
            style = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 13.sp)
        )
    }
}
