/*
 * Shows a real-name verification form and sends the entered name and ID number to
 * PhoneLoginViewModel when the button is pressed. initContent and init both render authContent.
 * authContent keeps the two field values in remembered Compose state and draws each field through
 * inputField. It reads UserSession.userInfoState twice: to prefill the name, and to decide whether
 * the name can be edited. Typing flows back through each field's onValueChange lambda into that
 * state, and the button passes the current values to realNameAuth.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import components.Container
import components.TitleBar
import components.VerticalSpacer

class AuthActivity : BaseEventActivity() {
    /**
     * Comes from the activity's ViewModelStore, so the instance outlives configuration changes.
     * Within this class, only the button's click handler uses it.
     */
    private val viewModel by viewModels<PhoneLoginViewModel>()

    /** The same view model as a Lazy, as the submit action (DispatchAction 5) reads it. */
    val authViewModelLazy: Lazy<PhoneLoginViewModel> = viewModels<PhoneLoginViewModel>()

    /**
     * Draws a label row over a single-line text field with a fixed height of 41dp. The caller
     * controls the value: the field shows only what is passed in and reports edits through
     * onValueChange. The caller must write the new text back into its state, or typing has no
     * visible effect. When isError is true the field becomes read-only, so edits are blocked
     * rather than marked as errors.
     */
    @Composable
    fun inputField(
        value: String,
        hint: String,
        label: String,
        supportingText: String = "",
        isError: Boolean = false,
        onValueChange: (String) -> Unit
    ) {

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = label,
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = ComposeColor(0xFFFF2625),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                // The supporting text sits at the right end of the label row. It is left out when
                // empty, which is the default.
                if (supportingText.isNotEmpty()) {
                    Text(
                        text = supportingText,
                        modifier = Modifier.align(Alignment.CenterEnd),
                        color = ComposeColor(Color.parseColor("#999999")),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .height(height = 41.dp)
                    .fillMaxWidth(),
                readOnly = isError,
                singleLine = true,
                cursorBrush = SolidColor(ComposeColor.Red),
                decorationBox = { innerTextField ->
                    // the hint is shown while nothing has been typed
                    Box(contentAlignment = Alignment.CenterStart) {
                        if (value.isEmpty()) {
                            Text(text = hint)
                        }
                        innerTextField()
                    }
                }
            )
        }

    }

    /**
     * Puts authContent on screen as the activity's content.
     */
    override fun initContent() {
        setContent {
            authContent()
        }

    }

    /** The page; ScreenContent kind 7. */
    @Composable
    fun init() {
        authContent()
    }

    @Composable
    fun authContent() {
        // remember keeps the first value, so the name is prefilled from the session's realName
        // only on first composition. A later change to userInfoState does not replace what is
        // shown. A missing user or name gives an empty field.
        val name = remember { mutableStateOf(UserSession.userInfoState.value?.realName ?: "") }
        // The ID number is never prefilled, so it starts empty each time this page is newly
        // composed.
        val idNumber = remember { mutableStateOf("") }
        var mainModifier =
            Modifier.fillMaxSize().verticalScroll(rememberScrollState())

        // The whole page scrolls vertically, so the button below the form stays reachable on short
        // screens.
        Column(modifier = mainModifier) {
            TitleBar(title = "实名认证", backgroundColor = ComposeColor.White)

            VerticalSpacer(height = 12f)

            Container(
                modifier = Modifier
                    .padding(horizontal = 13.dp)
                    .fillMaxWidth()
                    .background(ComposeColor.White, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 13.dp)
            ) {
                Text(text = "请确保填写的信息真实有效", fontSize = 12.sp)
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                    .background(ComposeColor.White, RoundedCornerShape(8.dp))
                    .padding(start = 15.dp, top = 15.dp, end = 15.dp)
            ) {
                // the name field is read-only once money has been withdrawn
                inputField(
                    name.value, "请输入你的真实姓名", "真实姓名", "姓名必须与证件姓名相同",
                    isError = (UserSession.userInfoState.value?.totalWithdrawalMoney ?: 0f) > 0f
                ) {
                    // Reached only while the name field is editable. If totalWithdrawalMoney is
                    // null or 0f, the test 0f > 0f is false and edits land here. A value such as
                    // 12.5f makes the field read-only, and this lambda gets no input.
                    name.value = it
                }

                HorizontalDivider(modifier = Modifier.alpha(0.6f), thickness = 1.dp)

                VerticalSpacer(height = 12f)

                inputField(idNumber.value, "请输入有效身份证号", "身份证号") {
                    // Stores the ID number exactly as typed; this screen checks neither its format
                    // nor its length.
                    idNumber.value = it
                }
            }

            VerticalSpacer(height = 50f)

            // Sends whatever the two fields hold at click time, including empty strings, with no
            // check before the call.
            Button(
                onClick = {
                    viewModel.realNameAuth(name.value, idNumber.value)
                },
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                ComposeColor(Color.parseColor("#FF4A47")),
                                ComposeColor(Color.parseColor("#FF2423"))
                            )
                        ),
                        RoundedCornerShape(22.5.dp)
                    )
                    .fillMaxWidth()
            ) {
                Text(text = "认证")
            }

            VerticalSpacer(height = 20f)

        }
    }

}
