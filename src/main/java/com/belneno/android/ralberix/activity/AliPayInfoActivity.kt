/*
 * Shows a form for entering a real name, an ID card number and an Alipay account, then submits
 * them through PhoneLoginViewModel. initContent installs ScreenContent as the window content.
 * ScreenContent seeds its own Compose state once from UserSession.userInfoState and draws each row
 * through inputField, which wraps textField. textField is a controlled BasicTextField: it shows
 * only the value it is given and hands edits back through onValueChange. The submit button passes
 * the current values, plus the stored account, to updateAliPayInfo, and the callback given there
 * runs DispatchAction.
 */
package com.belneno.android.ralberix.activity
import app.ui.compose.DispatchAction
import com.belneno.android.ralberix.viewmodel.updateAliPayInfo
import com.belneno.android.ralberix.viewmodel.aliPayInfoState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.common.ComposeTextKit
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import uistate.ObserveUiState
import widget.ComposeButtonKit
import widget.ComposeTitleKit

/**
 * Activity host for the form; both initContent and init end up rendering the same ScreenContent
 * composable.
 */
class AliPayInfoActivity: BaseEventActivity() {

    /**
     * Draws a label row above a single text field. The hint parameter is drawn in red right after
     * the label, while placeholder becomes the grey text inside the empty field. A null label or
     * hint shows as empty text. digitsOnly is fixed to false here, so any typed text reaches
     * onValueChange.
     */
    @Composable
    fun inputField(label: String?,
                  value: String,
                  hint: String? = "",
                  placeholder: String?,
                  readOnly: Boolean,
                  onValueChange: (String) -> Unit) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ComposeButtonKit.Row {
                Text(text = label ?: "", fontWeight = FontWeight.Medium,
                    style = LocalTextStyle.current.copy(
                        color = Color(android.graphics.Color.parseColor("#333333")),
                        fontSize = 15.sp))
                ComposeButtonKit.SpacerSize(3f)
                Text(text = hint ?: "",
                    style = LocalTextStyle.current.copy(
                        color = Color(android.graphics.Color.parseColor("#e2474d")),
                        fontSize = 12.sp))
            }
            textField(value = value,
                hint = placeholder,
                readOnly = readOnly,
                digitsOnly = false,
                onValueChange = onValueChange)
        }
    }

    /**
     * Stateless field: the text shown is always the value argument. The caller must write the new
     * text back into its own state in onValueChange, or keystrokes leave no visible change. It is
     * 40dp high and single line, and readOnly blocks edits while still showing the value.
     */
    @Composable
    fun textField(value: String,
                 hint: String?,
                 readOnly: Boolean,
                 digitsOnly: Boolean,
                 onValueChange: (String) -> Unit) {
        val focused = remember { mutableStateOf(false) }
        BasicTextField(value = value,
            onValueChange = {
                // with digitsOnly set, only purely numeric input is passed on
                if (!digitsOnly || it.all { char -> char.isDigit() }) {
                    onValueChange.invoke(it)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .onFocusChanged {
                    focused.value = it.isFocused
                }
                .background(Color.White, RectangleShape)
                .padding(start = 12.dp),
            readOnly = readOnly,
            textStyle = LocalTextStyle.current.copy(
                color = Color(android.graphics.Color.parseColor("#666666")),
                fontSize = 15.sp),
            singleLine = true,
            cursorBrush = SolidColor(Color.Red),
            decorationBox = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier
                        .weight(1f)) {
                        // The placeholder is drawn only while value is empty. It sits in the same
                        // Box as the inner field, so both overlap at the start of the row.
                        if (value.isEmpty()) {
                            Text(text = hint ?: "",
                                style = LocalTextStyle.current.copy(
                                    color = Color(android.graphics.Color.parseColor("#999999")),
                                    fontSize = 15.sp))
                        }
                        // The inner text field must be invoked inside decorationBox, or no
                        // editable text or cursor is drawn.
                        it.invoke()
                    }
                }
            })
    }

    /**
     * Replaces the window content with the Compose form.
     */
    override fun initContent() {
        setContent { ScreenContent() }
    }

    /** The page; ScreenContent kind 6. */
    @Composable
    fun init() {
        ScreenContent()
    }

    @Composable
    fun ScreenContent() {
        // remember has no key, so these values are read from UserSession only on first
        // composition. Later changes to userInfoState do not refill the fields. A null realName
        // stays null here and is shown as an empty string.
        val realName = remember { mutableStateOf(UserSession.userInfoState.value?.realName) }
        // The account field always starts empty. The stored account is kept separately in
        // savedAliPayAccount and sent alongside the new one.
        val aliPayAccount = remember { mutableStateOf("") }
        val idCardNumber = remember { mutableStateOf(UserSession.userInfoState.value?.idCardNumber) }
        val savedAliPayAccount = remember { mutableStateOf(UserSession.userInfoState.value?.aliPayAccount) }
        val aliPayCertNumber = remember { mutableStateOf("") }
        // The field is locked only when a stored real name exists and is non-empty. For example,
        // null gives false and "" gives false, so the user can type; "A" gives true. The flag is
        // fixed after first composition.
        val realNameReadonly =
            remember { mutableStateOf(UserSession.userInfoState.value?.realName?.isNotEmpty() == true)}
        val aliPayRealName = remember { mutableStateOf("") }
        val idCardNumberReadonly =
            remember { mutableStateOf(UserSession.userInfoState.value?.idCardNumber?.isNotEmpty() == true)}
        val requestCode = remember { mutableIntStateOf(0) }
        val context = LocalContext.current
        // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so
        // recompositions reuse the same PhoneLoginViewModel.
        val phoneLoginViewModel = viewModel<PhoneLoginViewModel>()
        ObserveUiState(phoneLoginViewModel.aliPayInfoState)
        val lifecycleOwner = LocalLifecycleOwner.current
        // The title bar stays fixed, and only the inner column below it scrolls.
        Column(modifier = Modifier.fillMaxSize()) {
            ComposeTitleKit.TitleBar(title = "设置", backgroundColor = Color.White)
            // verticalScroll is applied before padding, so the horizontal padding belongs to the
            // scrolled content.
            Column(modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 13.dp)) {
                ComposeButtonKit.SpacerSize(12f)
                Card(modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)) {
                    Text(text = "支付宝信息",
                        modifier = Modifier.padding(12.dp))
                }
                ComposeButtonKit.SpacerSize(12f)
                Card(modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)) {
                    // Each row writes edits straight back into its remembered state, which is what
                    // makes the controlled field update.
                    inputField(label = "真实姓名",
                        value = realName.value ?: "",
                        placeholder = "请输入您的真实姓名",
                        hint = "*",
                        readOnly = realNameReadonly.value,
                        onValueChange = { value ->
                            realName.value = value
                        })
                    ComposeButtonKit.SpacerSize(12f)
                    inputField(label = "身份证号",
                        value = idCardNumber.value ?: "",
                        placeholder = "请输入您的身份证号",
                        hint = "*",
                        readOnly = idCardNumberReadonly.value,
                        onValueChange = { value ->
                            idCardNumber.value = value
                        })
                    ComposeButtonKit.SpacerSize(12f)
                    // Unlike the name and ID rows, the account row is always editable.
                    inputField(label = "支付宝账号",
                        value = aliPayAccount.value,
                        placeholder = "请输入您的支付宝账号",
                        hint = "*",
                        readOnly = false,
                        onValueChange = { value ->
                            aliPayAccount.value = value
                        })
                }
                ComposeButtonKit.SpacerSize(8f)
                Text(text = "以上所有信息仅用于实名实名制签约与系统转账打款",
                    style = LocalTextStyle.current.copy(
                        color = Color(android.graphics.Color.parseColor("#999999")),
                        fontSize = 12.sp
                    ))
                Spacer(Modifier.height(23.dp))
                // Sends the values as they stand at tap time. realName and idCardNumber can still
                // be null if nothing was stored and nothing was typed. DispatchAction receives
                // this activity, the code 4 and the aliPayAccount state holder itself, not its
                // string value.
                Button(onClick = {
                        phoneLoginViewModel.updateAliPayInfo(context,
                            realName.value,
                            idCardNumber.value,
                            aliPayAccount.value,
                            savedAliPayAccount.value) {
                            // The screen closes only when the view model invokes this callback. If
                            // it never does, the user stays here with the inputs intact. On success
                            // the withdraw pages reload the user (EventMsg 6) and the opener gets the
                            // account as the result.
                            DispatchAction(this@AliPayInfoActivity, 4, this@AliPayInfoActivity, aliPayAccount).invoke()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF2423))) {
                    Text(text = "提交")
                }
                ComposeButtonKit.SpacerSize(25f)
                // Help caption with a tip icon, introducing the image below.
                ComposeTextKit.text(text = "在哪里查看支付宝账号？",
                    textColor = Color(android.graphics.Color.parseColor("#333333")),
                    textSize = 13.sp,
                    drawableId = R.mipmap.icon_tip)
                ComposeButtonKit.SpacerSize(14f)
                // A white rounded card that centres the help image.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                    contentAlignment = Alignment.Center) {
                    // The image is scaled with FillHeight inside the padded box.
                    ComposeButtonKit.ImageRes(id = 2131689473, contentScale = ContentScale.FillHeight)
                }
                ComposeButtonKit.SpacerSize(12f)
            }
        }
    }
}
