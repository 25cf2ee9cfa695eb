/*
 * Lays out the login dialog body inside a caller's Column: a title, a logo, an agreement row with
 * a checkbox, a gradient WeChat login button and, in audit builds, an account-login link. Callers
 * invoke Content from a ColumnScope, and the class holds only the states and handles they pass in.
 * Every click goes to a remembered action object that receives those MutableState holders, the
 * context or the result launcher. The caller therefore owns all state, and this code only reads it
 * or passes it on.
 */
package com.belneno.android.ralberix.dialog

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.activity.AccountLoginStateAction
import com.belneno.android.ralberix.activity.ActivityNavigationAction
import com.belneno.android.ralberix.activity.ClearFieldAction
import com.belneno.android.ralberix.activity.ContextAction
import com.belneno.android.ralberix.common.noRippleClickable
import utils.AppUtils
import widget.ArrangedRow
import widget.HeightSpacer
import widget.ResourceImage
import widget.WidthSpacer

/**
 * 登录弹窗内容；审核版本额外显示账号登录入口
 */
class AuditLoginContent(
    private val activity: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val loginStatus: MutableState<Boolean>,
    private val setIsWxLoginError: MutableState<Boolean>,
    private val auditVersionState: MutableState<String>,
    private val isAuditVersionState: MutableState<Boolean?>
) {

    @Composable
    fun ColumnScope.Content() {
        Text(
            text = "登录点外卖更省钱",
            style = LocalTextStyle.current.copy(
                color = Color.Black,
                fontSize = 21.sp,
                fontWeight = FontWeight.Bold
            )
        )
        // A fraction of the height the Column offers, so the gaps scale with the dialog; the gap
        // below the logo is twice this one.
        Spacer(modifier = Modifier.fillMaxHeight(0.1f))
        ResourceImage(
            resId = 2131689751,
            modifier = Modifier.size(103.dp),
            contentScale = ContentScale.None
        )
        Spacer(modifier = Modifier.fillMaxHeight(0.2f))

        // 选择框
        Row {
            // Reading loginStatus.value here recomposes the row when the checkbox state flips,
            // which swaps the icon.
            val checkIcon = if (loginStatus.value) 2131689784 else 2131689808
            // Unkeyed remember: the action built on first composition, holding this loginStatus,
            // serves every later click.
            val clearAction = remember { ClearFieldAction(loginStatus, 28) }
            ResourceImage(
                resId = checkIcon,
                modifier = Modifier
                    .size(13.5.dp)
                    .noRippleClickable(clearAction)
            )
            WidthSpacer(6.dp)
            // 用户协议和隐私条款
            val firstLinkAction = remember(context) { ContextAction(context, 20) }
            // Both link actions are keyed on context and rebuilt only when it changes;
            // AgreementText receives them in this order.
            val secondLinkAction = remember(context) { ContextAction(context, 21) }
            AgreementText(0L, firstLinkAction, secondLinkAction)
        }
        HeightSpacer(20.dp)

        // 微信登录按钮
        val interactionSource = remember { MutableInteractionSource() }
        // Unkeyed like clearAction; clickable gets it with a null indication and its own
        // interaction source, so the button shows no ripple.
        val toggleLogin = remember {
            AccountLoginStateAction(loginStatus, setIsWxLoginError, 7)
        }
        // This row supplies the size, the #FF4A47 to #FF2423 gradient, the 15dp corners and the
        // click; its children come from LoginComposableSingletons.loginButtonContent.
        ArrangedRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(android.graphics.Color.parseColor("#FF4A47")),
                            Color(android.graphics.Color.parseColor("#FF2423"))
                        )
                    ),
                    RoundedCornerShape(15.dp)
                )
                .clickable(interactionSource = interactionSource, indication = null, onClick = toggleLogin),
            horizontalArrangement = Arrangement.Center,
            content = LoginComposableSingletons.loginButtonContent
        )

        // Built and printed to standard output on each recomposition, showing both values the
        // audit check compares. isAuditVersionState is nullable, so comparing it with true treats
        // null as not an audit build.
        val versionCheckMsg = "auditVersion = ${auditVersionState.value}, AppUtils.getVersionName() = ${AppUtils.getVersionName()}"
        println(versionCheckMsg)

        // 审核版本显示账号登录入口
        if (true == isAuditVersionState.value && auditVersionState.value == AppUtils.getVersionName()) {
            HeightSpacer(15.dp)
            // Rebuilt when the launcher or context changes; the grey link uses it as a ripple-free
            // click.
            val navigateAction = remember(activity, context) { ActivityNavigationAction(activity, context, 2) }
            Text(
                text = "账号登录",
                modifier = Modifier.noRippleClickable(navigateAction),
                color = Color(android.graphics.Color.parseColor("#9D9D9D")),
                fontSize = 15.sp
            )
        }
    }
}
