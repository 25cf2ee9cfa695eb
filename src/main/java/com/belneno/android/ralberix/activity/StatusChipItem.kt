/*
 * Draws one selectable status chip as a pill-shaped text; its colours and weight depend only on
 * the selected flag.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import util.clickableNoRipple

/**
 * One audit-status chip of the shop-management page ("审核中", "审核通过", ...): red on a light
 * red ground when [selected], grey otherwise; a tap calls [onClick].
 */
@Composable
fun StatusChipItem(text: String, selected: Boolean, onClick: () -> Unit) {
    // Background comes before the click and padding modifiers, so the tinted pill includes the
    // padding and the whole pill is the tap target.
    Text(
        text,
        modifier = Modifier
            .background(
                if (selected) Color(0xFFFFEDED) else Color(0xFFF7F7F7),
                RoundedCornerShape(14.dp),
            )
            .clickableNoRipple(onClick)
            .padding(horizontal = 12.dp, vertical = 5.dp),
        color = if (selected) Color(0xFFFF2423) else Color(0xFF666666),
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
