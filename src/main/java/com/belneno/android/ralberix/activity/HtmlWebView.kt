/*
 * Adapts HtmlComponents.HtmlWebView to a top-level call that takes an optional minimum height.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * HtmlComponents.HtmlWebView as the page and dialog callers call it (top-level, the HTML as
 * `htmlString`, an optional minimum height).
 */
@Composable
fun HtmlWebView(htmlString: String, modifier: Modifier = Modifier, minHeight: Dp = Dp.Unspecified) {
    // Dp.Unspecified, the default, leaves the caller's modifier untouched. Any other value appends
    // heightIn(min) after it, so the view is at least that tall.
    HtmlComponents.HtmlWebView(
        htmlString,
        if (minHeight != Dp.Unspecified) modifier.heightIn(min = minHeight) else modifier
    )
}
