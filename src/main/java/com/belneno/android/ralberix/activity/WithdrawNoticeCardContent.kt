/*
 * Composes the body of a notice card telling the user that a withdrawal needs real-name
 * verification, citing a payment regulation. A single AnnotatedString is built so that the
 * regulation title alone is red, while the rest of the text takes the grey 12sp style.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.WithdrawNoticeCardContent() {
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)) {
        val text = buildAnnotatedString {
            append("为遵守")

            // The span overrides only the color, so the title keeps the Text's 12sp size.
            withStyle(
                SpanStyle(
                    color = ComposeColor(Color.parseColor("#FF3A39")),
                ),
            ) {
                append("《非银行支付机构网络支付业务管理办法》")
            }

            // The sentence is split across two appends, which join with no separator, so the split
            // does not show in the text.
            append("等规定，保障您的资金安全与合法合规提现，需完成实名认证。您的身份信息仅用于提现打款核验，我们将严格保护您的信息安")
            append("全，感谢您的理解与配合~")
        }

        Text(
            text = text,
            style = TextStyle(
                color = ComposeColor(Color.parseColor("#666666")),
                fontSize = 12.sp,
            ),
        )
    }
}
