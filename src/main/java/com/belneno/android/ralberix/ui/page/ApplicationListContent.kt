/*
 * Renders the shop list for one status chip, choosing a card type by status and routing each row's
 * action code to delete, re-upload or hand-back. Every row builds its own onAction, which captures
 * the row's position and shop, so the shop argument the card passes back is ignored.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.mutableIntStateOf
import app.callbacks2.MultiLambda
import com.belneno.android.ralberix.activity.DispatchLambda2
import com.belneno.android.ralberix.activity.UploadActivity
import com.belneno.android.ralberix.viewmodel.OrderErrorState
import com.belneno.android.ralberix.entity.ShopActivityQuota

/**
 * The shop list of StoreManagementPage for the selected status chip ([storeStatus]: 1 in audit,
 * 2 approved, 3 audit failed, 4 deleted). Approved shops use ShopActivityCard, the others
 * ShopStatusItem (which numbers the statuses as the store list does: 1, 3, 4, 5). "删除店铺" hands
 * the row's position to [deleteStoreByShopId]; "重新添加" opens the shop upload page. An approved
 * shop opens its own management page (MultiLambda 20 over the list [state]); its 管理活动 / 发布活动
 * hands the shop back to the page that opened this one (DispatchLambda2 11).
 */
@Composable
fun ApplicationListContent(
    storeStatus: Int,
    shopList: List<ShopActivityQuota>,
    listState: LazyListState,
    deleteStoreByShopId: (Int) -> Unit,
    context: Context,
    state: OrderErrorState,
) {
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        itemsIndexed(shopList) { position, shop ->
            val onAction: (ShopActivityQuota, Int) -> Unit = { _, action ->
                when (action) {
                    // The delete callback gets the row index, not a shop id; for the third row it
                    // receives 2.
                    1 -> deleteStoreByShopId(position)
                    0 -> context.startActivity(Intent(context, UploadActivity::class.java))
                    // Action 2 hands the row's shop on through DispatchLambda2, with a fresh int
                    // state starting at 0; any action other than 0, 1 and 2 does nothing.
                    2 -> DispatchLambda2(context, state, mutableIntStateOf(0), null, 11).invoke(shop, false)
                }
            }
            if (storeStatus == 2) {
                ShopActivityCard(shop, MultiLambda(20, state, context) as (ShopActivityQuota) -> Unit, onAction)
            } else {
                // Statuses above 1 shift up by one for ShopStatusItem: 3 becomes 4 and 4 becomes
                // 5, while 1 stays 1.
                ShopStatusItem(shop, if (storeStatus <= 1) storeStatus else storeStatus + 1, onAction)
            }
        }
    }
}
