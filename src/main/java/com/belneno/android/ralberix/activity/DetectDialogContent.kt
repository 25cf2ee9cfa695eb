/*
 * Draws the sheet from the view model's current scanResult and error values, so the sheet follows
 * those values as they change. A close row sits on top. Below it come the result's six fields, or,
 * with no result, only the error text if there is one.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.ScanOrderResult
import com.belneno.android.ralberix.viewmodel.ScanOrderViewModel

/**
 * The body of the order-detection bottom sheet (OrderWebViewActivity.showDetectDialog): a close
 * button that runs [onDismiss], then what [detectViewModel] holds: the scan result's fields (the
 * signed-up shop, time and required money, the order's shop, time and money), or its error text
 * while there is no result.
 */
@Composable
fun DetectDialogContent(
    detectViewModel: ScanOrderViewModel,
    activity: OrderWebViewActivity,
    onDismiss: () -> Unit,
) {
    // Read once per composition and cast to ScanOrderResult?. A null result selects the error
    // branch.
    val result = detectViewModel.scanResult.value as ScanOrderResult?
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The weighted spacer pushes the close button to the right edge.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        // With no result and no error, nothing is drawn between the close row and the bottom gap.
        if (result == null) {
            val error = detectViewModel.error.value
            if (error != null) {
                // The error is shown through toString(), in grey 14sp.
                Text(error.toString(), color = Color(0xFF666666), fontSize = 14.sp)
            }
        } else {
            // Each field gets its own line in this fixed order. A null field prints as an empty
            // Text and still takes its 8dp gap, so every field keeps its place.
            listOf(
                result.signedShopName,
                result.signedTime,
                result.signedRequireMoney,
                result.orderShopName,
                result.orderPlaceTime,
                result.orderMoney,
            ).forEach { value ->
                Text(value.orEmpty(), color = Color(0xFF333333), fontSize = 14.sp)
                Spacer(Modifier.height(8.dp))
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}
