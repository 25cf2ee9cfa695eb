package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.activity.UploadActivity
import com.belneno.android.ralberix.entity.ShopActivityQuota

/**
 * The shop list of StoreManagementPage for the selected status chip ([storeStatus]: 1 in audit,
 * 2 approved, 3 audit failed, 4 deleted). Approved shops use ShopActivityCard, the others
 * ShopStatusItem (which numbers the statuses as the store list does: 1, 3, 4, 5). "删除店铺" hands
 * the row's position to [deleteStoreByShopId]; "重新添加" opens the shop upload page.
 */
@Composable
fun ApplicationListContent(
    storeStatus: Int,
    shopList: List<ShopActivityQuota>,
    listState: LazyListState,
    deleteStoreByShopId: (Int) -> Unit,
    context: Context,
) {
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        itemsIndexed(shopList) { position, shop ->
            val onAction: (ShopActivityQuota, Int) -> Unit = { _, action ->
                when (action) {
                    1 -> deleteStoreByShopId(position)
                    0 -> context.startActivity(Intent(context, UploadActivity::class.java))
                }
            }
            if (storeStatus == 2) {
                ShopActivityCard(shop, {}, onAction)
            } else {
                ShopStatusItem(shop, if (storeStatus <= 1) storeStatus else storeStatus + 1, onAction)
            }
        }
    }
}
