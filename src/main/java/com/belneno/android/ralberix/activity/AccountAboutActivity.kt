/*
 * Shows the account and security page, driven by the signed-in user's info in UserSession.
 * initContent hands rendering to ScreenContent kind 2. The rows read the user info on every
 * composition, so they refresh when the session state changes. Each row's tap goes to a separate
 * action object: DispatchAction for the phone, ActivityNavigationAction with a result launcher for
 * the Alipay account, and NavigationAction2 for cancellation.
 */
package com.belneno.android.ralberix.activity

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import app.ui.compose.DispatchAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ScreenContent
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * Account and security: the bound phone number (change it, or bind one), the Alipay account and
 * account cancellation.
 */
class AccountAboutActivity : BaseEventActivity() {
    /** The user view model; the resume observer (LifecycleResumeObserver kind 0) reloads the user data through it. */
    val userViewModel = viewModels<UserViewModel>()

    override fun initContent() {
        setContent { ScreenContent(2, this) }
    }

    /** The page; ScreenContent kind 2. */
    @Composable
    fun init() {
        AccountAboutContent()
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun AccountAboutContent() {
        // Reading the session state here subscribes the page, so a changed phone or account
        // redraws the rows.
        val userInfo = (UserSession.userInfoState as State<Userinfo?>).value
        val phone = userInfo?.phone
        // The launcher has to be created during composition. Its result callback does nothing, so
        // the page updates only through the session state.
        val aliPayLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        // The full-size column paints the page background behind the header and the card.
        Column(Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
            Row(
                Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 13.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The back arrow is plain text that finishes the activity when tapped.
                Text("<", Modifier.clickable { finish() }, color = Color(0xFF333333), fontSize = 18.sp)
                Spacer(Modifier.padding(horizontal = 8.dp))
                Text("账号与安全", color = Color(0xFF333333), fontSize = 17.sp)
            }
            Spacer(Modifier.height(10.dp))
            Column(
                Modifier.padding(horizontal = 13.dp).fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(8.dp))
            ) {
                // The phone row changes the number, or asks to bind one (DispatchAction 2).
                SettingItem("手机号", if (phone.isNullOrEmpty()) "未绑定" else phone) {
                    // The current phone is wrapped in a fresh mutableStateOf on each tap and
                    // passed with the activity, which fills two of DispatchAction's arguments.
                    DispatchAction(this@AccountAboutActivity, 2, this@AccountAboutActivity, mutableStateOf(phone)).invoke()
                }
                // takeUnless turns an empty account into null, so null and "" both show the
                // unbound label.
                SettingItem("支付宝账号", userInfo?.aliPayAccount.takeUnless { it.isNullOrEmpty() } ?: "未绑定") {
                    ActivityNavigationAction(aliPayLauncher, this@AccountAboutActivity, 0).invoke()
                }
                // Cancellation shows no value text, and the NavigationAction2 object itself serves
                // as the click lambda.
                SettingItem("注销账号", "", NavigationAction2(this@AccountAboutActivity, 0))
            }
        }
    }

    /** The page body run by a compiled caller with its own composer. */
    @JvmName("AccountAboutContentCompiled")
    fun AccountAboutContent(composer: Composer, changed: Int) {
        // Wraps the composable page in a lambda and runs it with the given composer, so callers
        // holding a composer but no composable context can draw it.
        val body: @Composable () -> Unit = { AccountAboutContent() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /** One row: title on the left, value and an arrow on the right; tapping runs [onClick]. */
    @Composable
    fun SettingItem(title: String, value: String, onClick: () -> Unit) {
        // clickable comes before the padding, so the whole row, padding included, responds to
        // taps.
        Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, color = Color(0xFF333333), fontSize = 14.sp)
            // Value and arrow share one Text, so an empty value leaves only the spacing and the
            // arrow.
            Text("$value  >", color = Color.Gray, fontSize = 13.sp)
        }
    }

    companion object {
        @JvmField
        val stableFlag: Int = 0
    }
}
