/*
 * Requests the first page of ten shops, sorted by FilterViewModel.sortKeyOf(0) and filtered by the
 * view model's flags. On success it replaces the view model's tagList; on failure the list is left
 * as it was.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.ShopInfo
import network.ApiResult

object RecommendLoader {
    suspend fun load(vm: SearchViewModel, location: CurrentLocation?, deviceId: String?) {
        val service: ServiceAPI = vm.api as ServiceAPI
        // With no location, latitude, longitude and city code are each sent as the text "null".
        // When onlyDineIn is false, a single space is sent. A null deviceId throws before any
        // request is made.
        val result: ApiResult<List<ShopInfo>> = service.getShopHallList(
            1, 10,
            FilterViewModel.sortKeyOf(0),
            (if (location != null) java.lang.Double.valueOf(location.latitude) else null).toString(),
            (if (location != null) java.lang.Double.valueOf(location.longitude) else null).toString(),
            (if (location != null) location.cityCode else null).toString(), "", "",
            vm.isOpenNow, vm.isFavorite,
            if (vm.onlyDineIn) "ONLY_DINE" else " ",
            vm.isPromoted, "", deviceId!!
        )
        println("---recommend-result is $result")
        if (result.isSuccess) {
            val list = result.data
            println("--recommend-result---size is " + list?.size)
            // A success with null data clears tagList.
            val list2: List<ShopInfo> = result.data ?: emptyList()
            vm.tagList.clear()
            vm.tagList.addAll(list2)
        }
    }
}
