/*
 * Draws a store-entry choice dialog as a Compose body held in an object: a bold title, a red
 * warning row, a list of the supplied options and a grey cancel line. Tapping an option builds a
 * view model from the application's mm() result. It then passes the item, storeName and onCancel
 * to the factory's selectShopMode. When items is null the list is left out, so only the title, the
 * warning and the cancel line remain. The caller supplies onCancel, context and storeName, and the
 * class keeps no state of its own.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.ClickableIcon
import util.clickableArea
import widgets.Space

/**
 * Implements the composable function shape directly: invoke receives the composer and the changed
 * bitmask that Compose passes in.
 */
class ShopModeDialogContent(
    val items: List<String>?,
    val onCancel: () -> Unit,
    val context: Context,
    val storeName: String
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {

        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The body is composable: it runs through a composable lambda with this composer.
            androidx.compose.foundation.runComposable(composer) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 23.dp, end = 16.dp, bottom = 13.dp)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    "选择进店方式",
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp,
                    color = Color.Black,
                )

                ClickableIcon(
                    iconRes = R.drawable.ic_warning,
                    text = "进店前注意核对店铺名是否与活动店铺一致",
                    color = Color(0xFFFF3533),
                    fontSize = 13.sp

                )

                // Fixed gap between the warning row and the options list.
                Space(18)

                // A null list hides the options entirely, while an empty list still adds an empty
                // LazyColumn.
                if (items != null) {
                    LazyColumn {
                        // Each string becomes one tappable row, and the tap handler creates a new
                        // view model and factory on every click instead of reusing one.
                        items(items) { item ->
                            item.TextItem(
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .fillMaxWidth(),
                                color = Color(0xFF6BB6FD),
                                textSize = 16.sp,
                                onClick = {
                                    val wms = WMApplication.mm()
                                    val viewModel = ViewModelImpl(wms)
                                    val odFactory = OpenDouyinFactory(context, viewModel)
                                    odFactory.selectShopMode(item, storeName, onCancel)
                                }
                            )

                        }

                    }
                }

                // Cancel only calls onCancel, and the same callback is also handed to
                // selectShopMode when an option is chosen.
                Text(
                    "取消",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableArea { onCancel.invoke() },
                    fontSize = 15.sp,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    color = Color(0xFF999999),
                )


            }

            }
        }
    }
}
