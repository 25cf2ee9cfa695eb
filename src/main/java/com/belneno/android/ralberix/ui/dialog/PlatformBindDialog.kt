/*
 * Draws the platform binding dialog as a white rounded column with a title, a platform notice, a
 * phone field, an optional verification-code field, several info rows and a bottom action row.
 * Every input value lives in a MutableState the caller owns, so typing writes straight into that
 * state. SendCodeButton receives the same states and recomposes from them.
 */
package com.belneno.android.ralberix.ui.dialog

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.getPlatformDisplayName
import layouts.HSpacer
import layouts.VCenterRow
import layouts.VSpacer
import com.belneno.android.ralberix.common.noRippleClickable

/**
 * Keeps no Compose state of its own, so a fresh instance on each recomposition keeps the input
 * only as long as the caller remembers these states.
 */
class PlatformBindDialog(
    private val registerStatus: String,
    private val shopInfo: ShopInfo?,
    private val phoneNumber: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val verifyCode: MutableState<String>,
    private val onConfirm: () -> Unit,
    private val ruleText: String,
    private val onDismiss: () -> Unit,
    private val actionContent: (Any?, Any?) -> Unit,
    private val buttonText: String,
    private val onInputChange: (String) -> Unit,
    private val countdown: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        // 平台绑定弹窗核心内容
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .background(ComposeColor.White, RoundedCornerShape(10.5.dp))
                .padding(horizontal = 26.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            VSpacer(25.dp)

            // isReg is true only for the exact string "暂不报名"; any other registerStatus, including
            // an empty one, gets the platform-name title.
            val isReg = registerStatus == "暂不报名"

            // A null shopInfo or platformType falls back to "" before reaching
            // getPlatformDisplayName, so that call never receives null.
            Text(
                if (isReg) "抢单说明" else getPlatformDisplayName(shopInfo?.platformType ?: "") + "绑定",
                color = ComposeColor.Black,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold
            )

            HSpacer(10.dp)
            VSpacer(17.dp)

            Text(
                "应${getPlatformDisplayName(shopInfo?.platformType ?: "")}官方要求，该活动需要通过手机号报名，否则无法获得活动返利收益",
                textAlign = TextAlign.Center,
                style = LocalTextStyle.current.copy(
                    color = ComposeColor(Color.parseColor("#333333")),
                    fontSize = 12.5.sp
                )
            )
            VSpacer(10.dp)
            // Edits go straight into phoneNumber. The field is disabled whenever the value
            // contains '*', so a masked value such as "138****0000" cannot be edited.
            BasicTextField(
                value = phoneNumber.value,
                onValueChange = { phoneNumber.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(49.dp)
                    .background(ComposeColor(Color.parseColor("#F7F7F7")), RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp),
                enabled = !phoneNumber.value.contains("*"),
                textStyle = LocalTextStyle.current.copy(
                    color = ComposeColor(Color.parseColor("#A2A2A2")),
                    fontSize = 12.55.sp
                ),
                singleLine = true,
                cursorBrush = SolidColor(ComposeColor.Red),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // decorationBox has to call innerTextField for the editable text to be
                        // drawn; the Box only aligns it to the vertical center at the start.
                        innerTextField()
                    }
                }
            )

            VSpacer(13.dp)

            // The code field appears only while expanded is true. SendCodeButton receives the same
            // state as checked, and there a true value also requires a non-empty code before
            // confirm is enabled.
            if (expanded.value) {
                // Unlike the phone field, this one is always enabled; its text goes into
                // verifyCode.
                BasicTextField(
                    value = verifyCode.value,
                    onValueChange = { verifyCode.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(49.dp)
                        .background(ComposeColor(Color.parseColor("#F7F7F7")), RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp),
                    textStyle = LocalTextStyle.current.copy(
                        color = ComposeColor(Color.parseColor("#A2A2A2")),
                        fontSize = 12.55.sp
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(ComposeColor.Red),
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            innerTextField()
                        }
                    }
                )
                VSpacer(13.dp)
            }

            VCenterRow(Modifier.fillMaxWidth()) {
                // Tapping the platform name calls onConfirm without a ripple, and this row is the
                // only place onConfirm is used.
                Text(
                    getPlatformDisplayName(shopInfo?.platformType ?: ""),
                    modifier = Modifier.noRippleClickable { onConfirm() }
                )
            }

            VSpacer(13.dp)

            VCenterRow(Modifier.fillMaxWidth()) {
                Text(registerStatus)
            }

            VSpacer(13.dp)

            VCenterRow(Modifier.fillMaxWidth()) {
                Text(
                    ruleText,
                )
            }

            VSpacer(13.dp)

            VCenterRow(Modifier.fillMaxWidth()) {
                // Shows the raw platformType rather than its display name, and is empty when
                // shopInfo or its platformType is null.
                Text(shopInfo?.platformType ?: "")
            }

            VSpacer(27.dp)

            VCenterRow(Modifier.fillMaxWidth()) {
                // Built anew on each recomposition and invoked with this RowScope so its boxes can
                // split the row by weight. Arguments map by position: onDismiss becomes onClick,
                // actionContent becomes onSubmit, registerStatus becomes subtitle, expanded
                // becomes checked, phoneNumber becomes inputText and verifyCode becomes phoneText.
                SendCodeButton(
                    onDismiss,
                    actionContent,
                    shopInfo,
                    buttonText,
                    onInputChange,
                    registerStatus,
                    expanded,
                    phoneNumber,
                    verifyCode,
                    countdown,
                )(this)
            }

            VSpacer(20.dp)

        }


    }
}
