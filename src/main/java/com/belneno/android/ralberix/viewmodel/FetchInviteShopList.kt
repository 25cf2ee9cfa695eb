/*
 * Requests the next page of invite shops, using the current list state's page size.
 */
package com.belneno.android.ralberix.viewmodel
import network.ViewModelContext

import com.belneno.android.ralberix.entity.ShopReward

suspend fun ProfitViewModel.fetchInviteShopList(): ViewModelContext<List<ShopReward>> {
    return service.getInviteShopList(nextPage().toString(), stateFlow.value.size.toString())
}
