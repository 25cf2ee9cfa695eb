/*
 * Shows a Compose screen for binding a phone number, with a phone field, a picture-captcha field,
 * an SMS-code field, an agreement checkbox and a bind button. BindPhoneContent owns the agreement
 * flag and a seconds-left counter, ticks that counter down once per second and passes both, with
 * callbacks, into BindPhoneForm. BindPhoneForm asks the shared PhoneLoginViewModel for a captcha
 * image once, reads agreement links from stored JSON, and keeps the three typed values. Sending a
 * code starts the 60-second countdown, and binding happens only when the agreement is checked;
 * otherwise a dialog asks the user to agree first. BindTextField and BindButton are the layout
 * pieces the form repeats, and initContent mounts the whole tree.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.bindPhone
import com.belneno.android.ralberix.viewmodel.sendCode
import com.belneno.android.ralberix.viewmodel.getCaptcha

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.ConfirmDialog
import util.clickableNoRipple as plainClickable
import com.belneno.android.ralberix.entity.AgreementConfig
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import kotlinx.coroutines.delay
import prefs.PrefsHolder
import com.belneno.android.ralberix.common.noRippleClickable
import widget.VerticalSpacer

/**
 * Builds its UI in initContent through setContent, so the composables below run inside this
 * activity.
 */
class BindActivity : BaseEventActivity() {
    /** The page; ScreenContent kind 8. */
    @Composable
    fun ScreenContent() {
        BindPhoneContent()
    }

    @Composable
    fun BindPhoneContent() {
        val context = LocalContext.current
        var isAgreeChecked by remember { mutableStateOf(false) }
        // Seconds left before another SMS code may be requested; 0 means no countdown is running.
        val count = remember {
            mutableIntStateOf(
                0
            )
        }
        // true while the verification code countdown is running
        val clickable = remember { derivedStateOf { count.intValue > 0 } }
        // Read from preferences on each recomposition; when true, the back image below does
        // nothing, so the user cannot leave the page that way.
        val canClick = PrefsHolder.getBoolean("forceBindingPhone", false)

        // Keyed on the counter, so every decrement restarts this effect: from 60 it waits one
        // second and writes 59, which relaunches it, until 0 stops the chain. Writing a new value
        // while a delay is pending cancels that delay.
        LaunchedEffect(count.intValue) {
            if (count.intValue > 0) {
                delay(1000)
                count.intValue -= 1
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Image(
                painter = painterResource(R.drawable.bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Image(
                painter = painterResource(R.mipmap.bg_weipin_simple),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.5.dp, top = 59.dp)
                    .noRippleClickable {
                        // Finishes the activity only when the forceBindingPhone preference is not
                        // set.
                        if (canClick != true) {
                            finish()
                        }
                    }
            )
            Column(modifier = Modifier.fillMaxWidth()) {
                // State stays here and the form reports taps back through the callbacks, so the
                // countdown and checkbox survive the form's own recompositions.
                BindPhoneForm(
                    isAgreeChecked = isAgreeChecked,
                    countdown = count.intValue,
                    clickable = clickable.value,
                    onStartCountdown = {
                        if (!clickable.value) {
                            // Only starts from idle, so a tap during a countdown does not reset it
                            // to 60.
                            count.intValue = 60
                        }
                    },
                    onOneClickBind = {
                        Toast.makeText(context, "本机号码一键绑定", Toast.LENGTH_SHORT).show()
                    },
                    onAgreementClicked = {
                        isAgreeChecked = !isAgreeChecked
                    }
                )
            }
        }
    }

    @Composable
    fun BindPhoneForm(
        isAgreeChecked: Boolean,
        countdown: Int,
        clickable: Boolean,
        onStartCountdown: () -> Unit,
        onOneClickBind: () -> Unit,
        onAgreementClicked: () -> Unit
    ) {
        // viewModel() resolves against the activity's store, so each recomposition gets the same
        // instance and its result state.
        val sharedViewModel: PhoneLoginViewModel = viewModel()
        var isDialogOpen by remember { mutableStateOf(false) }

        // Collected so the captcha image recomposes whenever the view model publishes a new
        // result.
        val getcode = sharedViewModel.result.collectAsState()
        // The Unit key runs this once when the form enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            sharedViewModel.getCaptcha()
        }
        // Re-read and re-parsed on every recomposition of the form.
        val agreementConfigString =
            PrefsHolder.prefs?.getString("key_invite", "")
        // Stays null if parsing throws; the agreement links then open nothing because the URL
        // check below fails.
        var agreementConfig: AgreementConfig? = null
        try {
            agreementConfig = JSON.parseObject(agreementConfigString, AgreementConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val context = LocalContext.current

        // Held with remember, so typed text survives recomposition; the captcha input is kept in
        // invitecode.
        var mobile by remember { mutableStateOf("") }
        var code by remember { mutableStateOf("") }
        var invitecode by remember { mutableStateOf("") }
        // Shared by the code fields; with 42 seconds left it reads 获取验证码(42), and with no
        // countdown running it reads 获取验证码.
        val getcodedis = if (clickable) "获取验证码($countdown)" else "获取验证码"
        Column {
            VerticalSpacer(33.dp)
            Text(
                "手机号绑定",
                modifier = Modifier
                    .padding(start = 39.dp, top = 84.dp),
                textAlign = TextAlign.Center,
                style = LocalTextStyle.current.copy(
                    color = ComposeColor.Black,
                    fontSize = 24.sp,
                    fontStyle = FontStyle.Normal
                )
            )

            Text(
                "手机号可能用于官方试吃官活动，建议绑定与美团或淘宝闪购一致的手机号",
                modifier = Modifier
                    .padding(start = 39.dp, top = 5.dp,
                        end = 20.dp),
                fontSize = 12.sp,
                color = ComposeColor(Color.parseColor("#999999"))
            )
            Spacer(modifier = Modifier.size(41.5.dp))

            BindTextField(
                prefix = "+86",
                placeholder = "请输入手机号",
                value = mobile,
                onValueChange = {
                    mobile = it
                },
            )
            VerticalSpacer(11.dp)
            // Picture-captcha input; BindTextField draws no label, so only the placeholder and the
            // trailing image show.
            BindTextField(
                placeholder = "请输入图形验证码",
                label = getcodedis,
                value = invitecode,
                onValueChange = {
                    invitecode = it
                },
                trailing = {
                    AsyncImage(
                        model = getcode.value.bitmap,
                        contentDescription = null
                    )
                }
            )
            Spacer(modifier = Modifier.size(11.dp))
            BindTextField(
                placeholder = "请输入验证码",
                label = getcodedis,
                underline = false,
                value = code,
                onValueChange = {
                    code = it
                },
                trailing = {
                    Text(
                        text = getcodedis,
                        fontSize = 13.sp,
                        modifier = Modifier.noRippleClickable {
                            // Ignores taps while counting down; otherwise it sends the phone
                            // number with the typed captcha and starts the countdown right away,
                            // without waiting for the send result.
                            if (!clickable) {
                                sharedViewModel.sendCode(mobile, invitecode)
                                onStartCountdown()
                            }
                        }
                    )
                }
            )
            VerticalSpacer(25.dp)
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The icon only reflects the flag; toggling goes through onAgreementClicked
                // because the parent owns the state.
                Image(
                    painter = painterResource(
                        if (isAgreeChecked) R.mipmap.ic_agree_checked else R.mipmap.ic_agree_unchecked
                    ),
                    contentDescription = null,
                    modifier = Modifier.noRippleClickable {
                        onAgreementClicked()
                    }
                )
                Spacer(modifier = Modifier.size(7.dp))
                // Each link span carries a tag (URL1, URL2) so the click handler can tell which
                // one was hit from the character offset.
                val annotatedText = buildAnnotatedString {
                    append("登录即代表您已同意")
                    pushStringAnnotation("URL1", "《隐私协议》")
                    withStyle(SpanStyle(color = ComposeColor(Color.parseColor("#007EFF")))) {
                        append("《隐私协议》")
                    }
                    pop()
                    append("、")
                    pushStringAnnotation("URL2", "《使用协议》")
                    withStyle(SpanStyle(color = ComposeColor(Color.parseColor("#007EFF")))) {
                        append("《使用协议》")
                    }
                    pop()
                }
                ClickableText(
                    text = annotatedText,
                    style = LocalTextStyle.current.copy(
                        color = ComposeColor(Color.parseColor("#888888")),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    onClick = { offset ->
                        annotatedText.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let { annotation ->
                            val url = when (annotation.tag) {
                                "URL1" -> agreementConfig?.privacyAgreement
                                "URL2" -> agreementConfig?.registerAgreement
                                else -> null
                            }
                            // A missing config, a missing field or an empty string all skip
                            // launching, so no empty URI reaches startActivity.
                            if (!url.isNullOrEmpty()) {
                                // Leaves opening the page to any activity that handles ACTION_VIEW
                                // for that URI.
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                        }
                    }
                )
            }
            VerticalSpacer(16.33.dp)
            // enabled only dims the button; taps still reach onClick, which checks the agreement
            // flag again itself.
            BindButton(
                buttonText = "绑定",
                secondaryText = "本机号码一键绑定",
                enabled = isAgreeChecked,
                onClick = {
                    if (isAgreeChecked) {
                        // Passes this activity along with the typed phone and SMS code; the
                        // captcha text is not sent here.
                        sharedViewModel.bindPhone(this@BindActivity, mobile, code)
                    } else {
                        isDialogOpen = true
                    }
                },
                onSecondaryTextClick = onOneClickBind
            )
        }
        // The flag is set only by a bind tap without agreement; all three dialog actions just
        // close it.
        if (isDialogOpen) {
            if (!isAgreeChecked){
                ConfirmDialog(
                    title = "请先阅读协议",
                    content = "在绑定前请阅读并同意协议",
                    label = "确定",
                    cancelLabel = "取消",
                    onDismiss = { isDialogOpen = false },
                    onConfirm = {
                        isDialogOpen = false
                    },
                    onCancel = {
                        isDialogOpen = false
                    })

            } else {
                // If the agreement became checked while the flag was still set, it is cleared here
                // so the dialog does not show later.
                isDialogOpen = false
            }
        }
    }


    @Composable
    fun BindTextField(
        prefix: String = "",
        placeholder: String,
        label: String = "",
        underline: Boolean = true,
        value: String,
        onValueChange: (String) -> Unit,
        trailing: @Composable () -> Unit = {},
    ) {

        // Every field uses a numeric keyboard and one line, including the captcha and code inputs.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            cursorBrush = SolidColor(ComposeColor.Red),
            decorationBox = { innerTextField ->
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (prefix.isNotEmpty()) {
                            Text(text = prefix, fontSize = 15.sp)
                            Spacer(modifier = Modifier.size(8.dp))
                        }
                        // Weight 1 gives the input all the width left between the prefix and the
                        // trailing slot, so the trailing content sits at the right edge.
                        Box(modifier = Modifier.weight(1f)) {
                            // The placeholder is drawn under the real input only while the value
                            // is empty, and it disappears on the first typed character.
                            if (value.isEmpty()) {
                                Text(
                                    text = placeholder,
                                    fontSize = 15.sp,
                                    color = ComposeColor(Color.parseColor("#999999"))
                                )
                            }
                            innerTextField()
                        }
                        trailing()
                    }
                    if (underline) {
                        HorizontalDivider()
                    }
                }
            }
        )
    }


    /**
     * Mounts BindPhoneContent directly; ScreenContent wraps the same call.
     */
    override fun initContent() {
        setContent {
            BindPhoneContent()
        }
    }

    @Composable
    fun BindButton(
        buttonText: String,
        secondaryText: String,
        enabled: Boolean,
        onClick: () -> Unit,
        onSecondaryTextClick: () -> Unit
    ) {
        // Drawn left to right as the button's background.
        val gradientColors = listOf(
            ComposeColor(Color.parseColor("#FF4A47")),
            ComposeColor(Color.parseColor("#FF2423"))
        )

        // Modifier order matters: clickable comes before height and padding, so the tap area is
        // the full width at 40.5dp tall, while background comes after the padding, so the gradient
        // pill is inset 40dp on each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (enabled) 1f else 0.5f)  // 根据enabled设置按钮透明度
                .noRippleClickable { onClick() }
                .height(40.5.dp)
                .padding(horizontal = 40.dp)
                .background(Brush.horizontalGradient(gradientColors), RoundedCornerShape(20.75.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = buttonText,
                textAlign = TextAlign.Center,
                style = LocalTextStyle.current.copy(
                    color = ComposeColor.White,
                    fontSize = 15.sp,
                    fontStyle = FontStyle.Normal
                )
            )
        }


        Spacer(modifier = Modifier.size(11.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Forwards the tap to onSecondaryTextClick, which the form wires to the parent's toast
            // callback.
            Text(
                text = secondaryText,
                modifier = Modifier
                    .plainClickable { onSecondaryTextClick() },
                textAlign = TextAlign.Center,
                style = LocalTextStyle.current.copy(
                    color = ComposeColor(Color.parseColor("#666666")),
                    fontSize = 13.sp,
                    fontStyle = FontStyle.Normal
                )
            )
        }

    }
}
