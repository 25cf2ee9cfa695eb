/*
 * Asks getLuckyMoney for the given type and pulls the item out with ClickableHelper.extractData. A
 * non-null item is handed to onSuccess on the main thread; a null one calls nothing.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.baseui.viewmodel.BaseViewModel
import app.util.ClickableHelper

object RouteItemLoader {
    suspend fun load(vm: HallListViewModel, type: String, onSuccess: (RouteItem) -> Unit) {
        val data = ClickableHelper.extractData((vm.api as ServiceAPI).getLuckyMoney(type)) as RouteItem?
        data?.let { BaseViewModel.Companion.runOnMain { deliverRouteItem(onSuccess, it) } }
    }

    fun deliverRouteItem(onSuccess: (RouteItem) -> Unit, data: RouteItem) {
        onSuccess(data)
    }
}
