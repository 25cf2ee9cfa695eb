/*
 * Composable content built in two shapes, with the same fields reused by both constructors. Kind 0
 * stores a modifier, a title, a badge string and a size. Kind 1 stores three view models in those
 * fields and forwards them with the item to MerchantActivityItem. invoke runs through
 * runComposable and casts each field back to the type its constructor stored, so mixing kinds
 * throws ClassCastException. Kind 1 needs p1 to be a MechantActivity, while kind 0 ignores p1.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.runComposable

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.request.ImageRequest
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.PayViewModel
import image.rememberImagePainter
import widget.ResourceImage
import widget.VerticalSpace

/**
 * kind 0: header icon with an optional badge and a title below it.
 * kind 1: item content for a [MechantActivity].
 */
class ShopHeaderContent : Function3<Any?, Composer, Int, Unit> {

    val kind: Int
    /**
     * Holds the title String for kind 0 and the PayViewModel for kind 1.
     */
    val title: Any?
    val size: Int
    /**
     * Holds a Modifier for kind 0 and the StoreManageViewModel for kind 1.
     */
    val modifier: Any?
    val imageUrl: Any?

    constructor(modifier: Modifier, title: String, imageUrl: String, size: Int) {
        this.kind = 0
        this.title = title
        this.size = size
        this.modifier = modifier
        // In invoke this string is only tested for being non-empty. The badge picture itself comes
        // from the fixed data value in the image request.
        this.imageUrl = imageUrl
    }

    constructor(payViewModel: PayViewModel, userManageViewModel: UserViewModel, storeManageViewModel: StoreManageViewModel, size: Int) {
        this.kind = 1
        this.title = payViewModel
        this.imageUrl = userManageViewModel
        this.modifier = storeManageViewModel
        this.size = size
    }

    override fun invoke(p1: Any?, p2: Composer, p3: Int) = runComposable(p2) {
        when (kind) {
            0 -> {
                Box(contentAlignment = Alignment.Center) {
                    // The stored modifier is applied to the resource image, not to the surrounding
                    // Box.
                    ResourceImage(size, modifier as Modifier, ContentScale.None)
                    // Badge in the top end corner, shown only when a value is set
                    if ((imageUrl as String).length > 0) {
                        Image(
                            painter = rememberImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(2131689668)
                                    .build()
                            ),
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .size(38.dp, 16.dp)
                                    .offset(28.dp, (-10).dp),
                            contentScale = ContentScale.None
                        )
                    }
                }
                // An 11-unit gap separates the icon box from the grey 12 sp title below it.
                VerticalSpace(11)
                Text(
                    text = title as String,
                    style = LocalTextStyle.current.copy(
                        color = androidx.compose.ui.graphics.Color(Color.parseColor("#666666")),
                        fontSize = 12.sp
                    )
                )
            }
            else -> MerchantActivityItem(
                title as PayViewModel,
                imageUrl as UserViewModel,
                modifier as StoreManageViewModel,
                size,
                p1 as MechantActivity,
                null
            )
        }
    }
}
