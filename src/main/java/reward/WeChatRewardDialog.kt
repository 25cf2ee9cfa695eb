/*
 * Shows a modal reward card built from Material 3 parts. The card is a fixed 280 by 360 dp rounded
 * red box with a close mark in its top-right corner and, centred, a bold title above a button. The
 * dialog keeps no state of its own: it stays on screen only while the caller keeps composing it.
 */
package reward

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import util.clickableNoRipple

/**
 * The WeChat reward offer: a red card whose button receives the reward (onReceive); the close
 * mark and a back press dismiss it (onDismiss).
 */
@Composable
fun WeChatRewardDialog(onReceive: () -> Unit, onDismiss: () -> Unit) {
    // onDismissRequest fires on a back press and, under the default dialog properties, on a tap
    // outside the card. It only reports the request, so the caller must stop composing the dialog
    // to hide it.
    Dialog(onDismissRequest = onDismiss) {
        Box(
            Modifier
                .size(280.dp, 360.dp)
                .background(Color(0xFFFF4441), RoundedCornerShape(16.dp)),
        ) {
            // Padding comes before the click modifier, so the 12 dp margin around the mark is not
            // part of the tap target.
            Text(
                text = "×",
                color = Color.White,
                fontSize = 24.sp,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .clickableNoRipple(onDismiss),
            )
            Column(
                Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(32.dp),
            ) {
                Text("微信奖励", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                // The button calls only onReceive and does not dismiss the dialog itself.
                Button(
                    onClick = onReceive,
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFE2A8), contentColor = Color(0xFFFF2423)),
                ) {
                    Text("领取", fontSize = 16.sp)
                }
            }
        }
    }
}
