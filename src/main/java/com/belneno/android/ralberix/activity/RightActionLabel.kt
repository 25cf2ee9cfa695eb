/*
 * Draws the right button's caption in fixed grey 12 sp text. It takes no arguments, so every shop
 * card shows the same caption.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The label of the right button of the shop card's button row (ActionButtonRow), whose click is
 * the card's error report (RebateInfoCard's onRightButtonClick = onErrorUpload).
 */
@Composable
fun RightActionLabel() {
    Text("错误上报", color = Color(0xFF666666), fontSize = 12.sp)
}
