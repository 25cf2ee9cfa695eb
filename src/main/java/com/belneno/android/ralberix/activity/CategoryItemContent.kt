/*
 * Lays out a category's icon above its title in the caller's column scope. fullUrlOf turns the
 * stored icon value into the address the image loader fetches.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.CategoryItem
import util.fullUrlOf

/**
 * One customer-service category card's body: the category icon (round, 37 dp; a null icon shows
 * the placeholder) over its title, as ComposeLambdaAdapter's category branch draws it.
 */
@Composable
fun ColumnScope.CategoryItemContent(item: CategoryItem) {
    // The icon is read once into a local, so the null check and the use see the same value.
    val icon = item.icon
    // Crop scales the icon to fill the circle and cuts off what overflows, so a wide icon loses
    // its sides.
    AsyncImage(
        model = if (icon != null) fullUrlOf(icon) else null,
        contentDescription = "Rounded Image",
        modifier = Modifier.size(37.dp).clip(CircleShape),
        placeholder = painterResource(R.mipmap.compose_lambda_adapter_002d),
        contentScale = ContentScale.Crop,
    )
    // A null title shows an empty string, not a missing Text.
    Text(item.title ?: "", color = Color.Black, fontSize = 11.sp)
}
