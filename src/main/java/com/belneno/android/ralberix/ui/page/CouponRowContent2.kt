/*
 * Renders a coupon row under a density derived from the screen width, so the row's dp sizes scale
 * with the device.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.belneno.android.ralberix.entity.CouponData

@Composable
fun RowScope.CouponRowContent2(
    coupon: CouponData.TripartiteFreeDineCoupon,
    onAction: (Any?) -> Unit
) {
    val context = LocalContext.current
    val dm = context.resources.displayMetrics
    // Scale layout so that 360 dp always spans the screen width
    val density = Density(dm.widthPixels / 360f, 1f)

    // With widthPixels 1080 the density is 3.0, so 360 dp maps to 1080 px. fontScale 1 means the
    // system font size setting is ignored.
    CompositionLocalProvider(LocalDensity provides density) {
        CouponRowItem(this, coupon, onAction)()
    }
}
