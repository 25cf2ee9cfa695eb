/*
 * Renders one store row for a list whose item content is a plain function taking the item, a
 * Composer and a change mask. The row is built as a composable lambda and invoked with the given
 * composer and a zero mask, so it joins the caller's composition in place.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.PlateformStore
import util.clickableNoRipple

/**
 * The item renderer of the store pop-up list (ScreenComposable role 2; a shrinker-merged lambda,
 * [kind] 8): the store's name in one line; a tap hands the store to [onItemClick].
 */
class StoreItemLambda(
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, composer: Composer, changed: Int) {
        // Items must be PlateformStore; anything else throws here.
        val store = item as PlateformStore
        // A null name shows as an empty but still tappable row. A tap passes the store object
        // itself through the untyped callback, and long names end in an ellipsis on one line.
        val body: @Composable () -> Unit = {
            Text(
                store.name ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableNoRipple { (onItemClick as (Any?) -> Any?).invoke(store) }
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                color = Color(0xFF333333),
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
