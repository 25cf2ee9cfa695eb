/*
 * Renders the bottom row of the binding dialog: a white left box that calls onClick, and a confirm
 * box whose colour and clickability follow the input states and the countdown. Both boxes take
 * weight(1f) from the caller's RowScope. The confirm tap passes shopInfo and the checked state to
 * onSubmit, guarded by a remembered submitting flag.
 */
package com.belneno.android.ralberix.ui.dialog

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.ShopInfo
import layouts.HSpacer
import com.belneno.android.ralberix.common.noRippleClickable

/**
 * 底部操作行：左侧按钮与带倒计时的确认按钮
 */
class SendCodeButton(
    private val onClick: () -> Unit,
    private val onSubmit: (Any?, Any?) -> Unit,
    private val shopInfo: ShopInfo?,
    private val buttonText: String,
    private val onInputChange: (String) -> Unit,
    private val subtitle: String,
    private val checked: MutableState<Boolean>,
    private val inputText: MutableState<String>,
    private val phoneText: MutableState<String>,
    private val countdown: MutableIntState,
) {
    /**
     * Must be called from inside a Row, because weight is only reachable through the RowScope that
     * the with block below brings in.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // These aliases point to the same state objects, so writes made by the dialog's text
        // fields still recompose this row.
        val cd: MutableIntState = countdown
        val iText: MutableState<String> = inputText
        val pText: MutableState<String> = phoneText

        with(scope) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, ComposeColor(Color.parseColor("#EEEEEE")), RoundedCornerShape(21.dp))
                    .background(ComposeColor.White, RoundedCornerShape(21.dp))
                    .padding(vertical = 10.dp)
                    .noRippleClickable { onClick() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    subtitle,
                    color = ComposeColor(Color.parseColor("#868686")),
                    fontSize = 15.sp
                )
            }
            HSpacer(27.dp)
            // remember keeps the flag across recompositions at this call site even though
            // SendCodeButton itself is re-created each time; it starts as false.
            val submitting = remember { mutableStateOf(false) }
            val isEnabled = checked.value
            // With checked true, both inputText and phoneText must be non-empty and the countdown
            // must be zero; otherwise only inputText and the countdown matter. For example,
            // inputText filled, phoneText empty and countdown 0 gives false when checked is true
            // and true when it is false.
            val isButtonEnabled = if (isEnabled) (iText.value.isNotEmpty() && pText.value.isNotEmpty() && cd.intValue == 0) else (iText.value.isNotEmpty() && cd.intValue == 0)
            // An enabled box gets a red horizontal gradient and a disabled one a flat grey fill,
            // both with the same 21.dp corners as the left box.
            val bg = if (isButtonEnabled) Modifier.background(Brush.horizontalGradient(listOf(ComposeColor(0xB0FF4A47), ComposeColor(0xFFFF2423))), RoundedCornerShape(21.dp))
            else Modifier.background(ComposeColor(Color.parseColor("#D8D6D6")), RoundedCornerShape(21.dp))
            // The remembered interaction source with a null indication draws no ripple, and
            // enabled drops taps while the inputs are incomplete or the countdown is running.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .then(bg)
                    .padding(vertical = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = isButtonEnabled,
                        onClick = {
                            if (!submitting.value) {
                                // Setting the flag before calling onSubmit makes any tap that
                                // arrives while submitting is true do nothing.
                                submitting.value = true
                                // checked is passed as the MutableState object, so onSubmit
                                // receives the state itself rather than a snapshot of its Boolean.
                                onSubmit(shopInfo, checked)
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // While the countdown is positive the label shows it, so 30 renders "确认（30）"; at
                // zero it shows buttonText.
                Text(
                    if (cd.intValue > 0) "确认（${cd.intValue}）" else buttonText,
                    color = ComposeColor.White,
                    fontSize = 15.sp
                )
            }
        }
    }
}
