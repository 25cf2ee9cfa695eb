/*
 * A suspend block for a coroutine launch that first reopens the page's collapsing header and then
 * reloads the halls, keeping the header and the list in step.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.FilterViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import kotlinx.coroutines.CoroutineScope
import org.jaaksi.coordinatorlayout.f

/**
 * The hall list's refresh launched in a coroutine scope (DispatchAction kind 24): the collapsed
 * header of [coordinatorState] is scrolled fully back in, then the hall list reloads from its first
 * page.
 */
class HallRefreshCoroutine(
    val coordinatorState: f,
    val homeViewModel: HallListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs before the reload, so if expand suspends, the reload waits until it returns.
        coordinatorState.expand()
        // refreshAll is called statically with the hall view model; the launching scope is not
        // used.
        FilterViewModel.refreshAll(homeViewModel)
    }
}
