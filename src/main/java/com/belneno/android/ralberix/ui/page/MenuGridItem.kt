/*
 * Renders one menu grid cell: a 40dp image loaded from a URL, centred above a one-line name, with
 * the whole column as the tap target.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.common.noRippleClickable

/** One entry of the menu grid (MenuItemContent): the icon at [iconUrl] over [name]; a tap runs [onClick]. */
@Composable
fun MenuGridItem(modifier: Modifier, iconUrl: String, name: String, onClick: () -> Unit) {
    // noRippleClickable is applied to the caller's modifier, so the tap area covers the icon, the
    // name and any sizing the grid passes in.
    Column(modifier.noRippleClickable(onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        // ContentScale.Fit keeps the whole icon visible inside the 40dp square without cropping.
        UrlImage(Modifier.size(40.dp), iconUrl, ContentScale.Fit)
        Spacer(Modifier.height(6.dp))
        // Long names are cut to one line with an ellipsis, which keeps every cell the same height.
        Text(name, color = Color(0xFF333333), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
