/*
 * Emits a countdown number and its unit as two sibling texts in the same red and size, leaving
 * their arrangement to the caller's row.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * One unit of ChiefApplyActivity's countdown ("倒计时：" row): the number [value] followed by its
 * [unit] ("天", "时", "分", "秒"), in the row's red.
 */
@Composable
fun TitleTextContent(value: Long, unit: String) {
    // The number prints without padding, so 5 shows as 5, not 05.
    Text(text = value.toString(), fontSize = 12.sp, color = Color(0xFFFF3A3A))
    Text(text = unit, fontSize = 12.sp, color = Color(0xFFFF3A3A))
}
