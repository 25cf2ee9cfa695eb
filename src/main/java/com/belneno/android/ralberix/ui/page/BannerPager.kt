/*
 * Shows banners in a horizontal pager that can advance on its own, and sends each tap through
 * BannerClickAction. The pager state, a coroutine scope and the auto-scroll effect are created
 * only when banners is non-empty. Each page's click handler resolves to banners[page].
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.belneno.android.ralberix.activity.BannerClickAction
import com.belneno.android.ralberix.entity.Banner

/**
 * The banner pager of the mine page (ProfileScreenContent, the "MINE" banners of
 * DataLoadViewModel): [modifier] bounds the card, the pages run inside [contentModifier] over
 * [color], and with [autoScroll] the pager moves on every 3 s ([BannerAutoScroll]). A tap is the
 * merged banner click (activity.BannerClickAction action 14): a logged-out user gets [onToLogin];
 * a banner with neither route nor video hands its funMenuType to [onMenuType]; else its route or
 * video opens. Its compiled form is DialogVisibility.BannerPager; the home banners (BannerSection) run it too.
 */
@Composable
fun BannerPager(
    banners: List<Banner>,
    modifier: Modifier = Modifier,
    autoScroll: Boolean = true,
    color: Color = Color.Unspecified,
    contentModifier: Modifier = Modifier,
    onToLogin: () -> Unit,
    onMenuType: ((Int) -> Unit)? = null,
) {
    Box(modifier) {
        // With no banners the box stays empty but is still laid out with the caller's modifier.
        if (banners.isEmpty()) return@Box
        val context = LocalContext.current
        val pagerState = rememberPagerState(initialPage = 0) { banners.size }
        val animationScope = rememberCoroutineScope()
        // Keying on settledPage restarts the effect whenever a page settles, whether after an
        // automatic move or a swipe; a single banner never auto-scrolls.
        LaunchedEffect(pagerState.settledPage, banners.size, autoScroll) {
            if (autoScroll && banners.size > 1) BannerAutoScroll(3000L, pagerState, banners, animationScope)
        }
        HorizontalPager(
            state = pagerState,
            modifier = contentModifier.fillMaxSize().background(color),
        ) { page ->
            val onBannerClick: (Banner) -> Unit = { banner ->
                val onType: (Int?) -> Unit = { type -> onMenuType?.invoke(type ?: 0) }
                BannerClickAction(banner, onType, onToLogin, context, 14).invoke()
            }
            // Each page gets both the general click handler and one bound to its own banner,
            // banners[page]; a null menu type reaches onMenuType as 0.
            BannerPageItem(page, banners, onBannerClick, context, { onBannerClick(banners[page]) }, Modifier)
        }
    }
}
