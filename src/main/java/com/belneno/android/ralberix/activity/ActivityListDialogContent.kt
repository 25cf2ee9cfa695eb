/*
 * Builds the dialog body as a white rounded card: an optional full-width image, then one text line
 * per campaign describing its rebate. The whole card is a single tap target.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.entity.ShopActivity
import util.clickableNoRipple

/**
 * The body of the activity-list dialog (ShopDetailViews' ActivityListScreen): the shop image over
 * one row per campaign (its rebate offer, as the shop card words it); a tap anywhere takes the
 * dialog's navigation.
 */
@Composable
fun PageSectionLambda(
    campaigns: List<ShopActivity>,
    imageUrl: String,
    onNavigate: () -> Unit,
    context: Context,
) {
    // Modifier order matters here. The background comes before the padding, so it covers the
    // padded area. clickableNoRipple also sits outside the padding, so taps on the padding count
    // too.
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .clickableNoRipple { onNavigate() }
            .padding(12.dp)
    ) {
        // An empty url skips the image, and the card then starts with the campaign lines.
        if (imageUrl.isNotEmpty()) UrlImage(Modifier.fillMaxWidth(), imageUrl, ContentScale.FillWidth)
        // A rebate-rate campaign uses the first template, which holds only the estimated rebate
        // money. Any other campaign uses the second, which holds the required spend and the rebate
        // money. A null amount shows as 0: a null requireMoney with a rebate of 5 fills the second
        // template with 0 and 5.
        campaigns.forEach { activity ->
            val text = if (activity.rebateRate) {
                "\u6700\u9ad8\u8fd4\uffe5${activity.estimateRebateMoney ?: 0}"
            } else {
                "\u6ee1\uffe5${activity.requireMoney ?: 0}\u8fd4\uffe5${activity.estimateRebateMoney ?: 0}"
            }
            Text(text, Modifier.padding(vertical = 6.dp), color = Color(0xFF333333), fontSize = 14.sp)
        }
    }
}
