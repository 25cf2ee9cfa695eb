/*
 * Lets callers that pass the composer and the change and default masks by hand draw UrlImage and
 * FillImage. Each method settles the default arguments, wraps the call in a composable lambda and
 * runs that lambda with the caller's composer, so the image joins the caller's composition.
 */
package com.belneno.android.ralberix.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * The network images of RalbeRixComposables.kt as compiled callers call them under the holder name
 * ImageWidgets: explicit composer and $changed/$default ints.
 */
object ImageWidgets {
    /** UrlImage(modifier, url, scale, placeholder); $default bit 2: scale, bit 3: placeholder. */
    @JvmStatic
    fun networkImage(
        modifier: Modifier,
        url: String,
        scale: ContentScale?,
        placeholder: Int,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Bit 2 (value 4) or a null scale gives Crop. For example, default 12 sets bits 2 and 3,
        // which gives Crop and no placeholder.
        val s = if (default and 4 != 0 || scale == null) ContentScale.Crop else scale
        // Bit 3 (value 8) leaves out the placeholder, so UrlImage uses its own default.
        val body: @Composable () -> Unit = {
            if (default and 8 != 0) UrlImage(modifier, url, s) else UrlImage(modifier, url, s, placeholder)
        }
        // A composable lambda takes the composer and a change mask as extra arguments, so after
        // the cast it can be called directly; 0 is passed as the mask.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** FillImage(modifier, url, scale): the image loaded at its original size and filled. */
    @JvmStatic
    fun scaledNetworkImage(modifier: Modifier, url: String, scale: ContentScale, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { FillImage(modifier, url, scale) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
