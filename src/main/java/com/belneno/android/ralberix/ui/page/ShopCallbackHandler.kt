/*
 * Two-argument callback whose kind, fixed at construction, picks its reaction: kind 0 calls
 * onLocationUpdated on the view model, and other kinds call fetch with true and
 * ActivityActionFunction(13).
 */
package com.belneno.android.ralberix.ui.page

import com.tencent.map.geolocation.TencentLocation
import com.belneno.android.ralberix.activity.ActivityActionFunction
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.viewmodel.HallListViewModel

// kind 0 reacts to a location update, any other kind to a shop/activity selection.
class ShopCallbackHandler(val kind:Int, val viewModel: HallListViewModel):Function2<Any?,Any?,Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0->{
                // These casts accept null, but a non-null argument of another type throws
                // ClassCastException.
                val location = first as CurrentLocation?
                val tencentLocation = second as TencentLocation?
                viewModel.onLocationUpdated()
            }
            else-> {
                // These casts are non-null, so a null or mistyped argument throws here, before
                // fetch runs.
                val shop = first as ShopInfo
                val activity = second as ShopActivity

                viewModel.selectedHotelIndex
                viewModel.fetch(true, ActivityActionFunction(13))
            }
        }

    }
}
