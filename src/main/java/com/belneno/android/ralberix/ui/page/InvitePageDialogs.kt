/*
 * Three invite-page composables. The first wraps the share sheet and replaces a null link or card
 * before calling showLinkDialog. The second renders the promotion rule's HTML in a height-bounded
 * box above a close button. The third lays out a column-title row whose titles depend on the tab
 * index. Colours are parsed from hex strings with android.graphics.Color and wrapped in Compose
 * Color.
 */
package com.belneno.android.ralberix.ui.page

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.activity.HtmlComponents
import com.belneno.android.ralberix.entity.ShareCard
import com.belneno.android.ralberix.viewmodel.InviteUiState

// Pieces of the invite page (PageComponents.FriendScreen / MemberTabList).

/** The share sheet for the invite link: showLinkDialog with the link, the QR link and the card. */
@Composable
fun ShareLinkDialog(shareLink: String?, onDismiss: () -> Unit, shareQrLink: String, shareCard: ShareCard?) {
    // A null shareLink becomes "" and a null shareCard becomes a new ShareCard(), so
    // showLinkDialog always gets non-null values. shareQrLink passes through unchanged.
    showLinkDialog(shareLink ?: "", shareQrLink, shareCard ?: ShareCard(), onDismiss)
}

/** The promotion rule in the rule popup, with a close button. */
@Composable
fun RuleDialogContent(state: InviteUiState, onClose: () -> Unit) {
    // The background comes before the 16 dp padding, so the white rounded shape also covers the
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ComposeColor.White, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "活动规则", fontSize = 16.sp, fontWeight = FontWeight.Medium, color = ComposeColor(Color.parseColor("#333333")))
        // The HTML area is at least 80 dp and at most 420 dp tall. Because heightIn comes before
        // the padding, the 12 dp above and below counts within those bounds.
        Box(modifier = Modifier.fillMaxWidth().heightIn(min = 80.dp, max = 420.dp).padding(vertical = 12.dp)) {
            // A missing rule, or rule text, renders an empty string.
            HtmlComponents.HtmlWebView(state.promotionRule?.ruleText ?: "")
        }
        // This button is the only place here that calls onClose.
        TextButton(onClick = onClose) {
            Text(text = "我知道了", fontSize = 14.sp, color = ComposeColor(Color.parseColor("#FF2827")))
        }
    }
}

/** Column titles over the member lists: friend rewards (tab 0) or balance records (other tabs). */
@Composable
fun TabHeaderRow(tabIndex: Int) {
    // Tab 0 gets the first set of titles; any other index, negative ones included, gets the second
    // set.
    val titles = if (tabIndex == 0) listOf("好友", "完成订单", "累计奖励") else listOf("时间", "类型", "金额")
    // A 10 dp outer inset, then a white background with only the top corners rounded, then a 15/12
    // dp inner padding around the titles.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .background(ComposeColor.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .padding(horizontal = 15.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With SpaceBetween, the first title sits at the start, the last at the end and the middle
        // one halfway between.
        titles.forEach { title ->
            Text(text = title, fontSize = 13.sp, color = ComposeColor(Color.parseColor("#999999")))
        }
    }
}
