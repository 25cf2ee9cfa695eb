package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import com.belneno.android.ralberix.viewmodel.requestReload

/**
 * The order list's sheet that confirms withdrawing (cancelling) a sign-up order: [title], the
 * order's shop and [productDescription], and 取消 / 确认. 确认 cancels the order through the list's
 * view model (OrderListViewModel2.confirmOrder, the order-cancel request), then closes the sheet
 * ([onDismiss]) and reloads the list.
 */
@Composable
fun WithDrawConfirmationDialog(
    order: Order,
    productDescription: String,
    title: String,
    orderListViewModel: OrderListViewModel2,
    viewModel: SignUpViewModel,
    onDismiss: () -> Unit,
) {
    // The background is applied before the padding, so the 16 dp inset sits inside the white
    // shape, and only the top two corners are rounded.
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .padding(16.dp)
    ) {
        Text(
            title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF333333)
        )
        // A null shop name shows as an empty line rather than the text "null"; the 12 dp top
        // padding still applies, so the gap under the title stays the same.
        Text(
            order.shopName ?: "",
            modifier = Modifier.padding(top = 12.dp),
            fontSize = 14.sp,
            color = Color(0xFF333333)
        )
        Text(productDescription, modifier = Modifier.padding(top = 6.dp), fontSize = 13.sp, color = Color(0xFF666666))
        // SpaceEvenly gives equal gaps before, between and after the two buttons, so they spread
        // across the full width.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Cancel only closes the sheet; no request is sent and the list is not reloaded.
            TextButton(onClick = onDismiss) { Text("取消", color = Color(0xFF666666)) }
            // Nothing closes the sheet at tap time; closing and reloading wait for the lambda
            // given to confirmOrder, so they happen only when confirmOrder calls it with the order
            // id sent as a string.
            TextButton(onClick = {
                orderListViewModel.confirmOrder(order.id.toString()) {
                    onDismiss()
                    // Runs in the same callback right after onDismiss, so every confirmed cancel
                    // both closes the sheet and asks the list to load again.
                    orderListViewModel.requestReload()
                }
            }) { Text("确认", color = Color(0xFFFF2726)) }
        }
    }
}
