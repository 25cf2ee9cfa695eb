/*
 * Decorates a phone-style text field by showing a grey hint while its value is empty and a delete
 * icon at the trailing edge. The inputType argument picks the hint prefix, its font size and the
 * action the icon runs.
 */
package com.belneno.android.ralberix.ui.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.ClearFieldAction
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.getPlatformDisplayName
import util.clickableArea
import widgets.ResourceImage

@Composable
fun PhoneInputDecorator(
    inputType: Int,
    shopInfo: ShopInfo?,
    phoneState: MutableState<String>,
    innerTextField: @Composable () -> Unit
) {
    // With inputType 0 the icon runs ClearFieldAction(phoneState, 29), with 1 it runs
    // ResetStateAction(phoneState, 0), and any other value gives ResetStateAction(phoneState, 1)
    // plus the second prefix at 12.55sp. None of these remember calls has keys, so a later change
    // of phoneState keeps the first action.
    val (hint, size, onClear) = when (inputType) {
        0 -> Triple("请输入", 12.68, remember<() -> Unit> { ClearFieldAction(phoneState, 29) as () -> Unit })
        1 -> Triple("请输入", 12.68, remember<() -> Unit> { ResetStateAction(phoneState, 0) as () -> Unit })
        else -> Triple("再次输入", 12.55, remember<() -> Unit> { ResetStateAction(phoneState, 1) as () -> Unit })
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
        // Hint text shown while the field is empty
        if (phoneState.value.isEmpty()) {
            // A null shopInfo or platformType falls back to an empty string before the name
            // lookup.
            val platformType = shopInfo?.platformType ?: ""
            Text(
                text = hint + getPlatformDisplayName(platformType) + "下单手机号",
                color = Color(android.graphics.Color.parseColor("#A2A2A2")),
                fontSize = size.sp,
            )
        }
        // The field is drawn after the hint, so typed text sits over it at the same start
        // alignment.
        innerTextField()
        // The icon shows even while the field is empty.
        ResourceImage(
            R.drawable.delete_x,
            Modifier.align(Alignment.CenterEnd).clickableArea(onClear),
            ContentScale.None,
        )
    }
}
