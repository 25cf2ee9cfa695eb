/*
 * Draws one tab: a title whose colour and weight follow isSelected, above a short bar that is
 * filled only when selected. Taps go to onClick without a ripple. ShopActivityPanel places three
 * of these in a row and decides which one is selected.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import util.clickableNoRipple

/**
 * One platform tab of the shop-management header row (ShopManageScreens' ShopTabItem,
 * StoreManagementPage's SectionTitle): the title, bold when selected, with a short red bar under
 * the selected one; a tap calls [onClick].
 */
@Composable
fun ShopTabItem(title: String, isSelected: Boolean, onClick: () -> Unit) {
    // clickableNoRipple puts the whole column, title and bar, into the tap area.
    Column(
        Modifier.clickableNoRipple(onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            title,
            color = if (isSelected) Color(0xFF1A1A1A) else Color(0xFF666666),
            fontSize = 14.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        )
        // The bar always takes its 16 by 3 dp space and is merely transparent when unselected.
        // Tabs therefore keep equal height, and the title does not jump when selection changes.
        Spacer(
            Modifier
                .padding(top = 6.dp)
                .width(16.dp)
                .height(3.dp)
                .background(if (isSelected) Color(0xFFFF2423) else Color.Transparent)
        )
    }
}
