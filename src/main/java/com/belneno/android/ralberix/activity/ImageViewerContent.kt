/*
 * Shows one image by URL, full width and centred on a black background, and closes the screen on
 * any tap.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.common.noRippleClickable

/**
 * The image viewer screen: the picture named by the extra "url" (a full URL, see the callers
 * opening ImageViewerActivity) centred on black, full width; a tap anywhere closes the screen.
 */
@Composable
fun ImageViewerContent(activity: ImageViewerActivity) {
    // If there is no intent or no "url" extra, the result is an empty string, which is still
    // handed to UrlImage.
    val url = activity.intent?.getStringExtra("url") ?: ""
    // The tap handler sits on the full-screen box, so a tap on the image also closes the screen,
    // with no ripple.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .noRippleClickable { activity.finish() },
        contentAlignment = Alignment.Center
    ) {
        // FillWidth scales the image to the screen width while keeping its aspect ratio.
        UrlImage(Modifier.fillMaxWidth(), url, ContentScale.FillWidth)
    }
}
