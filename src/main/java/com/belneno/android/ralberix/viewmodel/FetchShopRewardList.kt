/*
 * Sends the same invite-shop list request for the next page, sized by the current list state.
 */
package com.belneno.android.ralberix.viewmodel
import network.ViewModelContext

import com.belneno.android.ralberix.entity.ShopReward

suspend fun ProfitViewModel.fetchShopRewardList(): ViewModelContext<List<ShopReward>> {
    return service.getInviteShopList(nextPage().toString(), stateFlow.value.size.toString())
}
