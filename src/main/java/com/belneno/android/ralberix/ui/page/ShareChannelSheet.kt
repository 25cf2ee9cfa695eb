/*
 * Draws the invite-channel sheet, a centred title above a row of five equal-width icon buttons.
 * The share URL and context feed NavigationAction with codes 4, 5 and 6, the share card feeds
 * ShareToWeChatAction with code 0, and posterChecked goes to StateSetterAction with 0.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.NavigationAction
import com.belneno.android.ralberix.entity.ShareCard
import util.clickableItem
import spacers.SpacerSize

class ShareChannelSheet(
    private val shareUrl: String,
    private val context: Context,
    private val shareCard: ShareCard,
    private val posterChecked: MutableState<Boolean>
) {

    @Composable
    fun ColumnScope.Content() {

        // The fixed 162.55 dp height keeps the sheet the same size whatever its contents, and the
        // children are centred horizontally.
        Column(
            modifier = Modifier
                .height(162.55f.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            SpacerSize(19.5f)                      //间距
            Text("选择邀请渠道",
                style = LocalTextStyle.current.copy(
                    color = Color(android.graphics.Color.parseColor("#151515")) ,            //#151515
                    fontSize = 16.sp,                               //16sp
                    fontWeight = FontWeight.Medium,
                ),
                textAlign = TextAlign.Center
            )


            // A 36 dp gap separates the title from the channel row.
            Spacer(modifier = Modifier.height(36.dp))                   //间距

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Each action is remembered with the values it captures as keys, so it is rebuilt
                // only when the share URL, card or context changes.
                val onClickFriends = remember(shareUrl, context) { NavigationAction(shareUrl, context, 4) }
                // weight(1f) on all five items splits the row width into equal fifths.
                ShareIconLabel(Modifier.weight(1f).clickableItem(onClickFriends), R.drawable.channel_wexin_friends, "朋友圈")

                // This channel passes the share card, not the bare URL.
                val onClickWeChat = remember(shareCard, context) { ShareToWeChatAction(shareCard, context, 0) }
                ShareIconLabel(Modifier.weight(1f).clickableItem(onClickWeChat), R.drawable.channel_wexin, "微信")

                val onClickQQ = remember(shareUrl, context) { NavigationAction(shareUrl, context, 5) }
                ShareIconLabel(Modifier.weight(1f).clickableItem(onClickQQ), R.drawable.channel_qq, "QQ")

                val onClickCopyLink = remember(shareUrl, context) { NavigationAction(shareUrl, context, 6) }
                ShareIconLabel(Modifier.weight(1f).clickableItem(onClickCopyLink), R.drawable.channel_copy_link, "复制链接")

                // With no keys this action is built once and reused for the life of the
                // composition.
                val onClickPoster = remember( ) { StateSetterAction(posterChecked, 0) }
                ShareIconLabel(Modifier.weight(1f).clickableItem(onClickPoster), R.drawable.channel_post, "海报")
            }
        }
    }
}
