/*
 * Draws one drawable as a list item, stretched to the item's full width with its height wrapped;
 * ContentScale.Fit keeps the aspect ratio inside those bounds. ImageListBuilder creates it and
 * calls Item inside a LazyColumn item.
 */
package com.belneno.android.ralberix.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * LazyColumn 列表项中渲染一张图片
 */
class ImageItem(@DrawableRes private val resId: Int) {

    @Composable
    fun LazyItemScope.Item() {
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentScale = ContentScale.Fit
        )
    }
}
