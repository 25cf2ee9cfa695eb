/*
 * Renders one row item for binding an Alipay account. It shows a leading image, a column with a
 * header line and a summary line, and a trailing box whose contents depend on the withdraw view
 * model's count. The caller passes in the RowScope, which lets the trailing box use row-only
 * alignment. A count of exactly 1 shows a corner badge. Any other count shows a bind button, but
 * only while the user's Alipay account is null or empty.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.NavigationAction2
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel
import layout.VCenterRow
import com.belneno.android.ralberix.common.noRippleClickable

/**
 * Holds both view models and the context so the item can be invoked like a function inside a Row's
 * content, re-reading their state on each recomposition.
 */
class AliPayBindingContent(private  val mainViewModel: WithdrawViewModel, private  val userViewModel: UserViewModel, private val context: Context) {

        @Composable
            operator fun invoke(scope: RowScope) {
            val countState = mainViewModel.countState

            Image(
                painter = painterResource(R.drawable.go),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
            )
            Column {
                VCenterRow {
                    AliPayBindingHeader()
                }
                VCenterRow {
                    AliPayBindingSummary(mainViewModel, userViewModel, context)
                }
            }
            // count 为 0 时不做纵向对齐，否则靠顶部对齐
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (countState.value == 0) Modifier else with(scope) { Modifier.align(Alignment.Top) })
            ) {
                val count = countState.value
                // Only exactly 1 shows the badge; 0, 2 or any other value falls through to the
                // unbound check.
                if (count==1) {
                    // 右上角的“推荐”角标
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(Color(0xFFFF4442), RoundedCornerShape(topEnd = 6.dp, bottomStart = 6.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Color.Unspecified lets the text take its color from the text style or
                        // the surrounding content color.
                        Text(
                            text = "推荐",
                            color = Color.Unspecified,
                            fontSize = 10.sp
                        )
                    }
                }else{
                    // 未绑定时的提示按钮
                    val currentUserInfo = userViewModel.userInfo
                    val aliPayAccount = currentUserInfo?.aliPayAccount
                    // A null userInfo and an empty account both count as unbound, so the button
                    // also shows before user info is set.
                    if (aliPayAccount.isNullOrEmpty()) {
                        // Padding is applied before the background, so the red pill sits 10dp in
                        // from the end. The click action is remembered per context, so
                        // recomposition does not build a new NavigationAction2 each time.
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 10.dp)
                                .background(Color(0xFFFF4441), RoundedCornerShape(11))
                                .padding(horizontal = 6.dp, vertical = 4.dp)
                                .noRippleClickable(remember(context) { NavigationAction2(context, 29) }),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "绑定支付宝",
                                color = Color.Unspecified,
                                fontSize = 13.sp
                            )
                        }
                    }
                }
            }

        }

}
