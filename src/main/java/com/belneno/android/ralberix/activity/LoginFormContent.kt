/*
 * Builds the body of the account login screen inside a Column. It shows heading texts, username
 * and password fields bound to the caller's states, an outlined login button, the agreement
 * checkbox row and a gradient button. The states belong to the caller. This function only passes
 * them on through the two button handlers and flips checkedState from the checkbox icon. Whether
 * login may go ahead with the agreement unticked is decided by those handlers.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.dialog.AgreementText
import com.belneno.android.ralberix.common.noRippleClickable
import widgets.DrawableImage
import widgets.ResourceIcon
import widgets.SpacerHeight
import widgets.SpacerSize

@Composable
internal fun ColumnScope.LoginFormContent(
    activity: AccountLoginActivity,
    usernameState: MutableState<String>,
    passwordState: MutableState<String>,
    checkedState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    context: Context
) {
    Text(
        text = "登录点外卖更省钱",
        color = Color.Black,
        fontSize = 21.sp,
        fontWeight = FontWeight.Bold
    )
    SpacerSize(35f)
    Text(
        text = "账号密码登录",
        fontSize = 16.sp,
        color = Color(android.graphics.Color.parseColor("#9D9D9D"))
    )
    SpacerSize(15f)
    activity.InputField("请输入用户名", usernameState)
    SpacerSize(20f)
    // PasswordVisualTransformation masks the characters only on screen, and passwordState still
    // holds the plain text.
    activity.InputField("请输入密码", passwordState, PasswordVisualTransformation())
    SpacerSize(35f)
    // Each button remembers its own MutableInteractionSource so that indication = null can be
    // passed, which gives a click with no ripple. Because of remember, the source survives
    // recompositions.
    val dividerSource = remember { MutableInteractionSource() }
    ResourceIcon(
        Modifier.fillMaxWidth()
            .height(50.dp)
            .border(1.dp, Color(android.graphics.Color.parseColor("#FF4442")), RoundedCornerShape(15.dp))
            .background(Color.White, RoundedCornerShape(15.dp))
            .clickable(interactionSource = dividerSource, indication = null) {
                // The MutableState objects themselves are passed rather than their values, so
                // accountLogin can read the current input and also write errorState or
                // checkedState.
                activity.accountLogin(usernameState, passwordState, checkedState, errorState)
            },
        Arrangement.Center
    ) {
        Text(
            text = "登录",
            fontSize = 16.sp,
            color = Color(android.graphics.Color.parseColor("#FF4442"))
        )
    }
    SpacerSize(24f)
    Divider(
        modifier = Modifier.alpha(0.6f),
        color = Color(android.graphics.Color.parseColor("#EDEDED")),
        thickness = 1.dp
    )
    SpacerSize(24f)
    Text(
        text = "没有账号？推荐使用微信一键登录",
        fontSize = 14.sp,
        color = Color(android.graphics.Color.parseColor("#333333"))
    )
    SpacerSize(24f)
    // Tapping the icon toggles checkedState, and the drawable is chosen from that same state, so
    // each tap recomposes the row with the other image.
    Row(verticalAlignment = Alignment.Top) {
        // Checked / unchecked agreement box drawables
        DrawableImage(
            if (checkedState.value) 2131689784 else 2131689808,
            Modifier.size(13.5.dp).noRippleClickable { checkedState.value = !checkedState.value }
        )
        SpacerHeight(6f)
        // The two lambdas open the user agreement and the privacy policy with the context passed
        // in by the caller.
        AgreementText(0L, { openUserAgreement(context) }, { openPrivacyPolicy(context) })
    }
    SpacerSize(20f)
    // The two shades are blended along a linear gradient behind the second button's rounded 15dp
    // shape.
    val gradientColors = listOf(
        Color(android.graphics.Color.parseColor("#FF4A47")),
        Color(android.graphics.Color.parseColor("#FF2423"))
    )
    val loginSource = remember { MutableInteractionSource() }
    ResourceIcon(
        Modifier.fillMaxWidth()
            .height(50.dp)
            .background(Brush.linearGradient(gradientColors), RoundedCornerShape(15.dp))
            .clickable(interactionSource = loginSource, indication = null) {
                // Unlike the login button, this handler gets only checkedState and errorState and
                // never the username or password.
                requestWeChatLogin(checkedState, errorState)
            },
        Arrangement.Center
    ) {
        Text(
            text = "微信一键登录",
            fontSize = 16.sp,
            color = Color.White
        )
    }
}
