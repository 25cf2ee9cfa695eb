/*
 * Starts loading the shop invite records by passing ProfitViewModel a FetchInviteShopList built
 * for it. The class wraps the same call as a suspend () -> Unit and ignores the completion it is
 * given.
 */
package com.belneno.android.ralberix.ui.profit

import com.belneno.android.ralberix.viewmodel.FetchInviteShopList
import com.belneno.android.ralberix.viewmodel.ProfitViewModel

internal suspend fun RefreshShopInviteEffect(
    shopInviteViewModel: ProfitViewModel,
) {
    shopInviteViewModel.load(
        FetchInviteShopList(
            shopInviteViewModel,
            null
        ) as (Any?) -> Any?
    )
}

/** [RefreshShopInviteEffect] as the compiled effect (DialogSectionLambda) builds it: the view model and its completion. */
class RefreshShopInviteEffect(
    private val shopInviteViewModel: ProfitViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    /**
     * A single argument matches only the top-level function, so this delegates instead of building
     * another instance.
     */
    override suspend fun invoke() = RefreshShopInviteEffect(shopInviteViewModel)
}
