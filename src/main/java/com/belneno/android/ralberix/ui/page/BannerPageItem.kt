/*
 * Draws one banner page as a full-size cropped image that responds to taps without a ripple, and
 * overlays a play icon when the banner has a video link. The icon and the tap route use the same
 * test: when the trimmed video link is non-empty, a tap goes to the video callback, and otherwise
 * it goes to the banner callback.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.entity.Banner
import util.extractUrls
import com.belneno.android.ralberix.common.noRippleClickable
import widget.ScaledResourceImage

@Composable
fun PagerScope.BannerPageItem(
    page: Int,
    banners: List<Banner>,
    onBannerClick: (Banner) -> Unit,
    context: Context,
    onVideoClick: () -> Unit,
    modifier: Modifier
) {
    // page indexes banners directly, so it must lie within the list's range.
    val banner = banners[page]
    Box(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable {
                if (banner.videoUrl.trim().isNotEmpty()) {
                    onVideoClick()
                } else {
                    onBannerClick(banner)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The caller's modifier is chained after fillMaxSize and is applied only to the image, not
        // to the clickable box around it.
        UrlImage(
                Modifier
                    .fillMaxSize()
                    .then(modifier),
                banner.frontImgUrl.extractUrls(),
                ContentScale.Crop
        )

        if (banner.videoUrl.trim().isNotEmpty()) {
            // The icon is centred horizontally and sits below centre, because a vertical bias of
            // 0.4 is 40% of the way from the centre to the bottom edge.
            ScaledResourceImage(
                    R.drawable.banner_icon,
                    Modifier
                        .size(41.5.dp)
                        .align(BiasAlignment(0f, 0.4f)),
                    ContentScale.Crop
            )
        }
    }
}
