/*
 * Forwards to UrlImage and ImageFromSource under the names and argument orders their callers use.
 * No argument is changed, and both url forms fall back to ContentScale.Crop.
 */
package com.belneno.android.ralberix.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** The url image of RalbeRixComposables.kt ([UrlImage]) under the name its Kotlin callers import. */
@Composable
fun NetworkImage(modifier: Modifier, url: String, scale: ContentScale = ContentScale.Crop) =
    UrlImage(modifier, url, scale)

/** The image of a picked Uri ([ImageFromSource]) under the name ActivityPagesKt imports. */
@Composable
fun UriImage(uri: Any, modifier: Modifier) = ImageFromSource(uri, modifier)

/** The url image ([UrlImage]) as ShopDetailViews calls it, ImageLoaders.UrlImage(modifier, url, scale). */
object ImageLoaders {
    // The fully qualified call is needed, because a plain UrlImage here would resolve to this
    // member and call itself.
    @Composable
    fun UrlImage(modifier: Modifier, url: String, scale: ContentScale = ContentScale.Crop) =
        com.belneno.android.ralberix.common.UrlImage(modifier, url, scale)
}
