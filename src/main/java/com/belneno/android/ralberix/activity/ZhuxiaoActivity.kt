/*
 * Renders a Compose screen for cancelling the account, and puts the cancel action behind a chain
 * of checks and dialogs. initContent sets CancelAccountScreen as the content. That screen takes a
 * PhoneLoginViewModel from the current ViewModelStoreOwner and compares its beforeZhuxiao amounts
 * against a minMoney threshold read from PrefsHolder. Four remembered booleans drive the dialogs.
 * Pressing 注销 first runs the balance and allShop checks, which open a balance or listing warning.
 * If no check matches, it opens a final warning, and confirming that opens CancelAccountDialog.
 * Only that dialog's confirm callback finishes the activity.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.os.Parcelable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.ScreenContent
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.dialog.CancelAccountDialog
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import prefs.PrefsHolder
import widget.ComposeTextKit

class ZhuxiaoActivity : BaseEventActivity() {
    override fun initContent() {
        setContent {
            // The member ScreenContent ignores the type argument, so the 1 has no effect here.
            // CancelAccountScreen is reached with its default money and an onNext that does
            // nothing.
            ScreenContent(1) {
                // 注销账号
                CancelAccountScreen(onNext = {})
            }
        }
    }

    /** The page frame initContent calls with its content: the content itself. */
    @Composable
    fun ScreenContent(type: Int, content: @Composable () -> Unit) {
        content()
    }

    /** The cancel-account page as app.compose.ScreenContent's last branch calls it (money, onNext). */
    @Composable
    fun ScreenContent(money: String?, onNext: () -> Unit) {
        // A null money falls back to "1.00", the same value as CancelAccountScreen's default, so
        // both entry points pass the same string when no amount is given.
        CancelAccountScreen(money ?: "1.00", onNext)
    }

    @Composable
    fun CancelAccountScreen(money: String = "1.00", onNext: () -> Unit) {
        // The ViewModel is scoped to whatever owner the composition provides, so recompositions
        // get back the same instance and its state. With no owner, composition stops with
        // IllegalStateException instead of building an unscoped model.
        val phoneLoginViewModel = LocalViewModelStoreOwner.current?.let {
            viewModel<PhoneLoginViewModel>(
                viewModelStoreOwner = it
            )
        } ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Keyed on Unit, the effect starts once when the screen enters composition and is not
        // restarted by recomposition. The AccountLoadCoroutine call is still evaluated on every
        // recomposition.
        LaunchedEffect(Unit, AccountLoadCoroutine(phoneLoginViewModel))
        // The stored string is parsed as a Float. If preferences are absent or the parse chain
        // yields null, the threshold is 0, and amounts are compared with >= against it. For
        // example, a stored "10" hides a balance of 9.5 and shows one of 10.
        val minMoney = PrefsHolder.preferences?.getString("minMoney", "0")?.toFloat() ?: 0f
        // isAgree starts false and enables the 注销 button. isShowAlert1 to isShowAlert4 each gate
        // one dialog below. remember keeps all five across recompositions but not across a
        // configuration change.
        val isAgree = remember { mutableStateOf(false) }
        val isShowAlert1 = remember { mutableStateOf(false) }
        val isShowAlert2 = remember { mutableStateOf(false) }
        val isShowAlert3 = remember { mutableStateOf(false) }
        // isShowAlert4 is set only from isShowAlert1's confirm, so CancelAccountDialog always
        // follows the final warning.
        val isShowAlert4 = remember { mutableStateOf(false) }
        val context = LocalContext.current
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 标题
            ComposeTextKit.showTitledText(content = "注销账号", textColor = Color.White)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 13.dp)
                    .verticalScroll(state = rememberScrollState()),
            ) {
                Spacer(modifier = Modifier.height(37.dp))
                Image(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.drawable.zhuxiao_top),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(37.dp))
                // 账户信息
                if (phoneLoginViewModel.isCodeSent.value) {
                    Text(
                        text = "注销前您需要",
                        fontSize = 13.sp,
                        color = Color(0xff333333)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // One background-and-padding modifier is shared by all three amount rows so
                    // they look the same. keyModifier and valueModifier are empty and add nothing.
                    val card1ColumnModiefer = Modifier
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp, vertical = 20.dp)
                    val keyModifier = Modifier
                    val valueModifier = Modifier
                    // The elvis binds tighter than >=, so the test is (balance ?: 0f) >= minMoney.
                    // A missing snapshot or null balance counts as 0, and a row appears only when
                    // its amount reaches the threshold. The same rule repeats for inviteBalance
                    // and shopBalance.
                    if (phoneLoginViewModel.beforeZhuxiao.value?.balance ?: 0f >= minMoney) {
                        Row(
                            modifier = card1ColumnModiefer
                        ) {
                            Text(
                                modifier = keyModifier,
                                text = "提现返利余额",
                                fontSize = 15.sp,
                                color = Color(0xff000000)
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                modifier = valueModifier,
                                text = "¥" + phoneLoginViewModel.beforeZhuxiao.value?.balance,
                                fontSize = 14.sp,
                                color = Color(0xff999999)
                            )
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    if (phoneLoginViewModel.beforeZhuxiao.value?.inviteBalance ?: 0f >= minMoney) {
                        Row(
                            modifier = card1ColumnModiefer
                        ) {
                            Text(
                                modifier = keyModifier,
                                text = "提现平台奖励",
                                fontSize = 15.sp,
                                color = Color(0xff000000)
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                modifier = valueModifier,
                                text = "¥" + phoneLoginViewModel.beforeZhuxiao.value?.inviteBalance,
                                fontSize = 14.sp,
                                color = Color(0xff999999)
                            )
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    if (phoneLoginViewModel.beforeZhuxiao.value?.shopBalance ?: 0f >= minMoney) {
                        Row(
                            modifier = card1ColumnModiefer
                        ) {
                            Text(
                                modifier = keyModifier,
                                text = "提现商家余额",
                                fontSize = 15.sp,
                                color = Color(0xff000000)
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                modifier = valueModifier,
                                text = "¥" + phoneLoginViewModel.beforeZhuxiao.value?.shopBalance,
                                fontSize = 14.sp,
                                color = Color(0xff999999)
                            )
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))

                // 警告
                Text(
                    text = "一旦账户注销：",
                    fontSize = 13.sp,
                    color = Color(0xff333333)
                )
                Spacer(modifier = Modifier.height(12.dp))

                //解释
                Column(
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp, vertical = 20.dp)
                ) {
                    // The four consequence lines are fixed strings, each drawn as its own Text
                    // with 2dp vertical padding.
                    for (line in listOf(
                        "1. 你的账户将永久删除并无法恢复",
                        "2. 您当前账户的微信和手机号将无法再注册账户",
                        "3. 您账户所关联的账单将无法查询与召回",
                        "4. 你的一切信息将被清空，请提取处理"
                    )) {
                        Text(
                            text = line,
                            modifier = Modifier.padding(vertical = 2.dp),
                            fontSize = 15.sp,
                            color = Color(0xff000000)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(26.dp))
                // 用户签署协议
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both the checkbox image and the "我已阅读并同意" text flip isAgree, so a tap on
                    // either toggles agreement. The drawable follows the current value.
                    Image(
                        painter = painterResource(id = if (isAgree.value) R.drawable.checkbox_selected else R.drawable.checkbox_default),
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            isAgree.value = !isAgree.value
                        }
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = "我已阅读并同意 ",
                        fontSize = 12.sp,
                        color = Color(0xFF888888),
                        modifier = Modifier.clickable {
                            isAgree.value = !isAgree.value
                        }
                    )
                    Text(
                        text = "《用户注销协议》",
                        fontSize = 12.sp,
                        color = Color(0xFFFF2726),
                        modifier = Modifier.clickable {

                        }
                    )
                }
                // The button is enabled only while isAgree is true. A click does nothing until
                // beforeZhuxiao has a value. When noTake is 0, the checks run in a fixed order and
                // the first match opens its dialog and returns. For example, a balance below
                // minMoney but an inviteBalance at or above it opens the balance warning. Any
                // other noTake value only shows a toast.
                Spacer(modifier = Modifier.height(10.dp))
                // button
                Button(
                    onClick = {
                        if (phoneLoginViewModel.beforeZhuxiao.value == null) return@Button
                        val beforeZhuxiao = phoneLoginViewModel.beforeZhuxiao.value!!
                        if (beforeZhuxiao.noTake.toInt() == 0) {
                            // These three checks use the same threshold as the rows above, so any
                            // amount row visible on screen leads here to the balance warning.
                            if (beforeZhuxiao.balance ?: 0f >= minMoney) {
                                isShowAlert2.value = true
                                return@Button
                            }
                            if (beforeZhuxiao.inviteBalance ?: 0f >= minMoney) {
                                isShowAlert2.value = true
                                return@Button
                            }
                            if (beforeZhuxiao.shopBalance ?: 0f >= minMoney) {
                                isShowAlert2.value = true
                                return@Button
                            }
                            // allShop is checked only after every balance is below minMoney. A
                            // value of 1 opens the listing warning instead of the final one.
                            if (beforeZhuxiao.allShop.toInt() == 1) {
                                isShowAlert3.value = true
                                return@Button
                            }
                            // The final warning is reached only when no balance reaches the
                            // threshold and allShop is not 1.
                            isShowAlert1.value = true
                        } else {
                            MyToast.show("注销中...")
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    enabled = isAgree.value,
                    shape = RoundedCornerShape(22.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xffff2423))
                ) {
                    // The label fills the button's width so that TextAlign.Center centres it
                    // across the whole button.
                    Text(
                        text = "注销",
                        fontSize = 17.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
        // Confirm, dismiss and cancel all just clear the flag. The balance warning is
        // informational and leads nowhere further.
        if (isShowAlert2.value) {
            ConfirmDialog(
                title = "警告",
                content = "您当前账户仍有余额。",
                onConfirm = { isShowAlert2.value = false },
                onDismiss = { isShowAlert2.value = false },
                onCancel = { isShowAlert2.value = false },
            )
        }
        // Like the balance warning, every exit from the listing warning only clears its flag.
        if (isShowAlert3.value) {
            ConfirmDialog(
                title = "警告",
                content = "您仍有活动在架。",
                onConfirm = { isShowAlert3.value = false },
                onDismiss = { isShowAlert3.value = false },
                onCancel = { isShowAlert3.value = false },
            )
        }
        // CancelAccountDialog is a platform dialog created and shown once when the flag turns
        // true, and dismissed when it leaves composition. Its onConfirm
        // finishes the activity once cancellation is confirmed.
        if (isShowAlert4.value) {
            DisposableEffect(Unit) {
                val cancelAccountDialog =
                    CancelAccountDialog(context, phoneLoginViewModel, onCancelClick = {
                        isShowAlert4.value = false
                    }, onConfirmClick = {
                        isShowAlert4.value = false
                        finish()
                    })
                // Back closes the dialog with neither callback; clearing the flag lets 注销 open it again.
                cancelAccountDialog.setOnCancelListener { isShowAlert4.value = false }
                cancelAccountDialog.show()
                // The onConfirmClick callback clears the flag before calling finish, so this
                // dispose runs on the next recomposition and closes the platform dialog even as
                // the activity finishes.
                onDispose { cancelAccountDialog.dismiss() }
            }
        }
        // Confirming clears this flag and sets isShowAlert4 in the same click, handing off from
        // this Compose dialog to CancelAccountDialog. Dismiss or cancel only closes it, and the
        // account flow stops there.
        if (isShowAlert1.value) {
            ConfirmDialog(
                title = "警告",
                content = "一旦注销将无法找回。",
                onConfirm = {
                    isShowAlert1.value = false
                    isShowAlert4.value = true
                },
                onDismiss = { isShowAlert1.value = false },
                onCancel = { isShowAlert1.value = false },
            )
        }
    }
}
