package com.belneno.android.ralberix.ui.profit

import com.belneno.android.ralberix.viewmodel.FetchInviteList
import com.belneno.android.ralberix.viewmodel.SimpleListViewModel

/**
 * Loads the invite list with a null second argument, the same request the invite pull-to-refresh
 * sends.
 */
internal suspend fun RefreshInviteEffect(
    inviteViewModel: SimpleListViewModel
) {
    inviteViewModel.load(
        FetchInviteList(
            inviteViewModel,
            null
        ) as (Any?) -> Any?
    )

}
