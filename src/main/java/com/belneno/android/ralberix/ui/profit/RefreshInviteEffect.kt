/*
 * Starts loading the invite list by passing SimpleListViewModel a FetchInviteList built for it.
 * The class exposes the same call as a suspend () -> Unit and discards its completion argument.
 */
package com.belneno.android.ralberix.ui.profit

import com.belneno.android.ralberix.viewmodel.FetchInviteList
import com.belneno.android.ralberix.viewmodel.SimpleListViewModel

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

/** [RefreshInviteEffect] as the compiled effect (DialogSectionLambda) builds it: the view model and its completion. */
class RefreshInviteEffect(
    private val inviteViewModel: SimpleListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    /**
     * With one argument, this call resolves to the top-level suspend function, because the class
     * constructor needs two.
     */
    override suspend fun invoke() = RefreshInviteEffect(inviteViewModel)
}
