/*
 * Shows shop details in a white modal bottom sheet: a bold name, the address, an optional grey
 * line of delivery tips and a full-width red confirm pill. It keeps no state of its own, so
 * whether the sheet is shown is entirely up to the caller. A swipe down or an outside tap is
 * reported through onDismissRequest, and the confirm tap through onSubmit; neither closes the
 * sheet here.
 */
package sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.ShopInfo

/**
 * The shop sheet of the activity detail page (ActivityComposablesKt): the shop's name, address and
 * delivery tips; its button hands (shop, null) to [onSubmit]; closing the sheet runs [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShopSheet(
    shopInfo: ShopInfo?,
    onSubmit: (Any?, Any?) -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Color.White) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
            // A null shopInfo still shows the sheet, with empty name and address lines.
            Text(shopInfo?.shopName ?: "", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
            Spacer(Modifier.height(8.dp))
            Text(shopInfo?.address ?: "", fontSize = 13.sp, color = Color(0xFF666666))
            // Missing tips are dropped before joining, so with only a time tip and a distance the
            // line reads "time  distance". With no tips at all, both the line and its spacer are
            // left out.
            val tips = listOfNotNull(shopInfo?.deliveryTimeTip, shopInfo?.minPriceTip, shopInfo?.deliveryDistance)
            if (tips.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(tips.joinToString("  "), fontSize = 12.sp, color = Color(0xFF999999))
            }
            Spacer(Modifier.height(20.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(Color(0xFFFF2423), RoundedCornerShape(22.dp))
                    .clickable { onSubmit(shopInfo, null) },
                contentAlignment = Alignment.Center,
            ) {
                Text("确认", color = Color.White, fontSize = 15.sp)
            }
            Spacer(Modifier.height(12.dp))
        }
    }
}
