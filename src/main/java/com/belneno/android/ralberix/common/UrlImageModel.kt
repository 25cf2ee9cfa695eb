package com.belneno.android.ralberix.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * [UrlImage] under the parameter names the shop card (app.ui.compose.ShopInfoCard) uses:
 * `model` is the image address, `placeHolder` the drawable shown until it loads.
 */
@Composable
fun UrlImage(modifier: Modifier, model: Any?, contentScale: ContentScale, placeHolder: Int) =
    UrlImage(modifier, model?.toString() ?: "", contentScale, placeHolder)
