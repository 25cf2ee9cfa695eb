package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel

// The two text rows of the withdraw screen's Alipay option (AliPayBindingContent).

/** The option's name. */
@Composable
fun AliPayBindingHeader() {
    Text(text = "支付宝", color = Color(0xFF333333), fontSize = 15.sp)
}

/** The bound Alipay account of the signed-in user; nothing while none is bound. */
@Composable
fun AliPayBindingSummary(mainViewModel: WithdrawViewModel, userViewModel: UserViewModel, context: Context) {
    val aliPayAccount = userViewModel.userInfo?.aliPayAccount
    if (!aliPayAccount.isNullOrEmpty()) {
        Text(text = aliPayAccount, color = Color(0xFF999999), fontSize = 12.sp)
    }
}
