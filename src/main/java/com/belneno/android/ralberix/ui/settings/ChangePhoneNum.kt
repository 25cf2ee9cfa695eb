/*
 * Shows a screen for changing the account's phone number: the current number from UserSession,
 * then three fields for a new number, an image code and a verification code, each held in
 * remembered state. The send-code button hands the entered values and a shared countdown counter
 * to sendSmsCode. A LaunchedEffect running CountdownLambda lowers that counter once per second,
 * and while it is above zero the button is disabled and shows the remaining count. The bottom
 * button's click handler comes from ActionFunction, which is given the state holders, the view
 * model and the context.
 */
package com.belneno.android.ralberix.ui.settings
import com.belneno.android.ralberix.viewmodel.sendSmsCode
import androidx.compose.runtime.currentComposer

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.activity.BitmapRewardContent
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.ActionFunction
import com.belneno.android.ralberix.UserSession
import ralberix.compose.BaseComposeActivity
import androidx.activity.compose.LocalActivity as LocalInviteConfig

/**
 * Must be composed inside a BaseComposeActivity, because the activity lookup below is cast to that
 * type.
 */
@Composable
fun ChangePhoneNumContent(
    viewModel: PhoneLoginViewModel
) {
    val cx = LocalContext.current
    // The original phone number is captured once, when the screen is first composed
    val phoneNum: MutableState<String?> = remember {
        val userInfo: Userinfo? = UserSession.userInfoState.value
        mutableStateOf(userInfo?.phone)
    }
    // The view model's result flow is collected as Compose State, so an emission recomposes this
    // screen; it feeds the image-code field's trailing content.
    val vml = viewModel.result.collectAsState()
    // The unsafe cast throws if the host activity is not a BaseComposeActivity.
    val activity = LocalInviteConfig.current as BaseComposeActivity
    // The three input states start empty and are remembered, so typed text survives recomposition.
    var currentPhoneNum: MutableState<String> = remember { mutableStateOf<String>("") }
    var imageCode: MutableState<String> = remember { mutableStateOf<String>("") }
    var verificationCode: MutableState<String> = remember { mutableStateOf<String>("") }
    // The counter starts at 0, so the send-code button is enabled on first display; in this file
    // only sendSmsCode is given the counter in a way that could raise it.
    var countingDown: MutableIntState = remember { mutableIntStateOf(0) }
    // This is true whenever the counter is above zero; it drives both the button's enabled flag
    // and the label choice below.
    val countingDown1: Boolean by remember {
        derivedStateOf {
            return@derivedStateOf countingDown.intValue > 0
        }
    }
    // While counting, the label gets the remaining seconds appended in parentheses, for example
    // "(5)" when the counter is 5; at 0 the plain label is used.
    val text = if (countingDown1) {
        "\u83b7\u53d6\u9a8c\u8bc1\u7801(${countingDown.intValue})"
    } else {
        "\u83b7\u53d6\u9a8c\u8bc1\u7801"
    }
    Log.d("ChangePhoneNum", "ChangePhoneNum() called countdown=${countingDown.intValue}")
    // The effect is keyed on the counter, so every decrement relaunches it. Starting from 3, it
    // waits one second and sets 2, then relaunches, sets 1, then 0, and at 0 it does nothing, so
    // the ticking stops.
    LaunchedEffect(countingDown.intValue, CountdownLambda(countingDown))

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 13.dp,
                    top = 10.dp,
                    end = 13.dp
                )
                .background(Color.White, RoundedCornerShape(8.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "\u539f\u624b\u673a\u53f7:", color = Color.Black, fontSize = 15.sp, modifier = Modifier.padding(
                    start = 12.dp,
                    top = 16.dp,
                    end = 2.dp,
                    bottom = 16.dp
                )
            )
            Box(
                modifier = Modifier.padding(start = 10.5.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // A missing user or a null phone shows an empty string.
                Text(
                    phoneNum.value ?: "", fontSize = 14.sp, color = Color(0xFF666666)
                )
            }
        }
        // Each field writes straight back into its own remembered state through onChange. This
        // field has no trailing content.
        InputField(
            backgroundColor = Color.White,
            value = currentPhoneNum.value,
            modifier = Modifier,
            onChange = { currentPhoneNum.value = it },
            label = "\u65b0\u624b\u673a\u53f7:",
            hint = "\u8bf7\u8f93\u5165\u65b0\u624b\u673a\u53f7",
            trailing = {},
            placeholder = "\u65b0\u624b\u673a\u53f7:"
        )
        // The trailing slot renders content built from the collected result state.
        InputField(
            backgroundColor = Color.White,
            value = imageCode.value,
            onChange = { imageCode.value = it },
            label = "\u9a8c\u8bc1\u7801:",
            hint = "\u8bf7\u8f93\u5165\u56fe\u5f62\u9a8c\u8bc1\u7801",
            trailing = { BitmapRewardContent(vml as MutableState<*>, 1).invoke(currentComposer, 0) },
            modifier = Modifier,
            placeholder = "\u56fe\u5f62\u9a8c\u8bc1\u7801:"
        )
        InputField(
            backgroundColor = Color.White,
            value = verificationCode.value,
            onChange = { verificationCode.value = it },
            label = "\u9a8c\u8bc1\u7801:",
            hint = "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801",
            trailing = {
                // Requests an SMS code for the new number; disabled while the countdown runs
                TextButton(
                    onClick = {
                        viewModel.sendSmsCode(
                            activity,
                            cx,
                            currentPhoneNum.value,
                            imageCode.value,
                            countingDown
                        )
                    },
                    enabled = !countingDown1
                ) {
                    Text(text)
                }
            },
            modifier = Modifier,
            placeholder = "\u9a8c\u8bc1\u7801:"
        )
        Spacer(modifier = Modifier.height(50.5.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        ) {
            // ActionFunction receives the MutableState holders rather than their current strings,
            // together with the activity, view model, context and the literal 6.
            TextButton(
                onClick = ActionFunction(
                    activity,
                    viewModel,
                    currentPhoneNum,
                    imageCode,
                    verificationCode,
                    cx,
                    6
                ),
                modifier = Modifier
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFFFF4A47),
                                Color(0xFFFF2423),
                            )
                        ), shape = RoundedCornerShape(22.5.dp)
                    )
                    .fillMaxWidth()
            ) {
                // White, medium-weight label from DoneButtonLambda; it can be called here because
                // the button content has a RowScope receiver.
                DoneButtonLambda();
            }
        }
    }
}

/**
 * Draws a labelled text field in a rounded 52dp row with fixed side and top padding.
 */
@Composable
@JvmName("InputField")
fun InputField(
    backgroundColor: Color,
    value: String,
    onChange: (String) -> Unit,
    label: String,
    hint: String,
    trailing: (@Composable () -> Unit),
    modifier: Modifier = Modifier,
    placeholder: String = ""
) {
    // The caller's modifier is chained after the built-in padding, height and background, so it
    // adds to them rather than replacing them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 13.dp, top = 10.dp, end = 13.dp)
            .height(52.dp)
            .background(backgroundColor, RoundedCornerShape(6.dp))
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The TextField's label slot shows the placeholder argument, and its placeholder slot
        // shows hint.
        TextField(value = value,
            onValueChange = onChange,
            label = { Text(placeholder) },
            placeholder = { Text(hint) },
            trailingIcon = trailing)
    }
}
