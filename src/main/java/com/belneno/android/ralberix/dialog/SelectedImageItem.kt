/*
 * A lazy-grid item renderer: the grid calls invoke with its item scope, the item index, a composer
 * and a change mask. The tile composes under that composer and shows the entry of images at that
 * index through the shared image painter.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.runComposable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.util.rememberImagePainter

/**
 * One tile of the selected-images grid (UiEventHandler kind 5, the upload grid that the complaint
 * dialog also draws): the image at the index, 66dp, cropped, with 6dp corners.
 */
class SelectedImageItem(@JvmField val images: List<*>) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
        // An index outside images throws here. The element is handed to the painter and the
        // content description as it is, without conversion.
        val uri = images[index]
        Image(
            painter = rememberImagePainter(uri),
            contentDescription = "Selected Image $uri",
            modifier = Modifier.size(66.dp).clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop,
        )
    }
}
