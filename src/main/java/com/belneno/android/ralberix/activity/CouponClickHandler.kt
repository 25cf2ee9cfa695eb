/*
 * Turns a tap on a TripartiteFreeDineCoupon into a tracked detail load. It builds a
 * CouponDetailSuspend from the item's commodityId and a NavigationActionHandler, then passes it
 * with UiCallback(26) to viewModel.launchTracked. The kind changes only the handler's second
 * argument: 2 for kind 0 and 3 for any other value.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel
import com.belneno.android.ralberix.viewmodel.CouponDetailSuspend
import com.belneno.android.ralberix.NavigationActionHandler
import com.belneno.android.ralberix.ui.page.UiCallback

class CouponClickHandler(val viewModel: CouponSearchViewModel, val context: Context, val kind: Int) : Function1<CouponData.TripartiteFreeDineCoupon, Unit> {
    override operator fun invoke(item: CouponData.TripartiteFreeDineCoupon) {
        val navAction: NavigationActionHandler
        val action: CouponDetailSuspend
        val callback: UiCallback

        when (kind) {
            0 -> {
                // A null commodityId becomes an empty string, so CouponDetailSuspend always
                // receives a non-null id.
                val commodityId: String = item.commodityId ?: ""
                navAction = NavigationActionHandler(context, 2)
                action = CouponDetailSuspend(viewModel, commodityId, navAction, null)
                callback = UiCallback(26)
                viewModel.launchTracked(action, callback)
            }
            else -> {
                val commodityId: String = item.commodityId ?: ""
                navAction = NavigationActionHandler(context, 3)
                action = CouponDetailSuspend(viewModel, commodityId, navAction, null)
                callback = UiCallback(26)
                viewModel.launchTracked(action, callback)
            }
        }
    }
}
