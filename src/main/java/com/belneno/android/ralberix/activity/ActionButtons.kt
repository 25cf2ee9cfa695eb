package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import util.clickableNoRipple

/** The bottom buttons of the shop detail screen (ShopDetailScreen). */
object ActionButtons {
    /** The red button that leads to the home page. */
    @JvmStatic
    @Composable
    fun ActionButton(onNavigate: () -> Unit) {
        Box(
            Modifier
                .padding(horizontal = 13.dp)
                .fillMaxWidth()
                .height(45.dp)
                .background(Brush.horizontalGradient(listOf(Color(0xFFFF4A47), Color(0xFFFF2423))), RoundedCornerShape(22.dp))
                .clickableNoRipple { onNavigate() },
            contentAlignment = Alignment.Center,
        ) {
            Text("进入首页", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * The label of the left button of the shop card's button row (ActionButtonRow), whose click is
 * the card's enter-shop action (RebateInfoCard's onLeftButtonClick = onEnterShop).
 */
@Composable
fun LeftActionLabel() {
    Text("进店", color = Color(0xFF666666), fontSize = 12.sp)
}
