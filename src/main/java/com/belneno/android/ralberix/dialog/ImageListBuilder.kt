/*
 * Serves as a LazyColumn content lambda that adds exactly one item, drawing the given drawable
 * through ImageItem.
 */
package com.belneno.android.ralberix.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.lazy.LazyListScope

/**
 * LazyListScope lambda：向列表添加一张图片
 */
class ImageListBuilder(@DrawableRes private val resId: Int) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            with(ImageItem(resId)) { Item() }
        }
    }
}
