/*
 * Draws a profile row: a round avatar, a weighted column with the nickname and optional status
 * pills, and a trailing manage icon. What the column shows depends on UserSession, read during
 * composition. A login prompt appears when the user is not logged in, and a credit score pill
 * appears when the user info has shopEntry set. Clicks leave the row either through
 * NavigationAction2 calls or through the caller's onManageClick callback.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.activity.NavigationAction2
import com.belneno.android.ralberix.common.LoginRowTextButton
import com.belneno.android.ralberix.common.UrlImage as NetworkImage
import com.belneno.android.ralberix.multiClick
import util.clickableNoRipple
import widget.ResourceIcon
import widget.SpacerSize
import widget.SpacerWidth

/**
 * 登录区内容
 */
@Composable
fun RowScope.LoginRowContent(
    context: Context,
    avatarUrl: String,
    onManageClick: () -> Unit,
    nickname: String
) {
    // The avatar is clipped to a 57.4 dp circle and uses ContentScale.Inside, so a small image is
    // not enlarged. Its multiClick handler builds NavigationAction2 with context and 27, then
    // invokes it.
    NetworkImage(
        Modifier
            .size(57.4.dp)
            .clip(CircleShape)
            .multiClick(onMultiClick = { NavigationAction2(context, 27).invoke() }),
        avatarUrl,
        ContentScale.Inside
    )

    // 填充间距
    SpacerWidth(7.5f)

    // weight(1f) gives this column all the row width left after the avatar, the 7.5 spacer and the
    // icon, which pushes the icon to the row's end.
    Column(
        modifier = Modifier.weight(1.0f)
    ) {
        // Copies the current text style and overrides only color, size and weight, so other
        // inherited settings such as the font family still apply.
        Text(
            text = nickname,
            style = LocalTextStyle.current.copy(
                color = ComposeColor.DarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        )

        // The prompt pill is shown only while UserSession.isLoggedIn() returns false, and the pill
        // itself sets no click handler.
        if (!UserSession.isLoggedIn()) {
            // 登录/注册入口
            SpacerSize(height = 9f)
            // A horizontal gradient between the two colors fills a shape with 9 dp corners, with 7
            // dp horizontal and 3 dp vertical padding. The credit pill below repeats this exact
            // styling.
            Box(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                ComposeColor(Color.parseColor("#FFE0D8")),
                                ComposeColor(Color.parseColor("#FFFDFD"))
                            )
                        ),
                        RoundedCornerShape(9.dp)
                    )
                    .padding(horizontal = 7.dp, vertical = 3.dp)
            ) {
                Text(
                    text = "点击登录/注册",
                    color = ComposeColor(Color.parseColor("#FF4205")),
                    fontSize = 12.sp
                )
            }
        }

        // 查看信誉分按钮
        if (UserSession.userInfoState.value?.shopEntry == true) {
            // Shown only when shopEntry is exactly true, so a null userInfoState value or a null
            // shopEntry hides it. A null creditScore prints as 0, giving 信誉分:0.
            SpacerSize(height = 9f)
            // Gets the same gradient, corner and padding modifier as the login prompt, so both
            // pills look alike. A click builds NavigationAction2 with context and 28, then invokes
            // it.
            LoginRowTextButton(
                2131689782,
                text = "信誉分:${UserSession.userInfoState.value?.creditScore ?: 0}",
                backgroundColor = ComposeColor(Color.parseColor("#FF4205")),
                loginRowModifier = Modifier
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                ComposeColor(Color.parseColor("#FFE0D8")),
                                ComposeColor(Color.parseColor("#FFFDFD"))
                            )
                        ),
                        RoundedCornerShape(9.dp)
                    )
                    .padding(horizontal = 7.dp, vertical = 3.dp),
                onClick = { NavigationAction2(context, 28).invoke() }
            )
        }
    }

    // Placed outside the column as the row's last child and pinned to the top of the row, whatever
    // the row's own vertical alignment is.
    ResourceIcon(
        resourceId = R.drawable.ngo_5,
        modifier = Modifier.clickableNoRipple {
            // Taps go straight to the caller's onManageClick, with no other work done here.
            onManageClick()
        }.align(Alignment.Top)
    )
}
