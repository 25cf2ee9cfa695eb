/*
 * Shows drawable images in a horizontally scrolling row, each 240 dp tall and scaled to fill that
 * height, so width follows the image's proportions. A tap reports the image's resource id, but
 * only when a handler is given.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The phone-verify sheet's step posters (PhoneVerifyBottomSheet): the drawables of [imagesIdList]
 * side by side in a horizontal scroll; a poster click goes to [onImageClick] when one is given.
 */
@Composable
fun ShopHotGoodsSection(imagesIdList: List<Int>, onImageClick: ((Int) -> Unit)?) {
    // Padding at the row's ends plus an 8 dp gap between images.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Rows are keyed by position, so repeated resource ids are allowed. With a null handler
        // the clickable is disabled, so images show no tap feedback.
        items(imagesIdList) { resId ->
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier
                    .height(240.dp)
                    .clickable(enabled = onImageClick != null) { onImageClick?.invoke(resId) },
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
