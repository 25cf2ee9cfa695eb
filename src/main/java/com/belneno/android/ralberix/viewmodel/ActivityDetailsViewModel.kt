/*
 * Keeps the page and filter of an activity details list and reloads it through a nested
 * PageLoader. setFilterAndReload resets the loader when either value changes, records both, then
 * hands the loader a suspend block that runs ActivityDetailsLoad.
 */
package com.belneno.android.ralberix.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.LoadState

class ActivityDetailsViewModel : BaseAppViewModel() {
    class PageLoader : BaseListViewModel() {
        /**
         * Reports busy for any load state other than IDLE, and also once hasMore is false.
         */
        override fun isBusy(): Boolean = stateFlow.value.let { s ->
            s.loadState != LoadState.IDLE || !s.hasMore
        }

        /**
         * For example, a currentPage of 2 gives 3.
         */
        override fun nextPage(): Int = stateFlow.value.currentPage + 1
    }

    companion object {
        const val INITIAL_ID = 0
    }

    internal var currentPage: Int? = INITIAL_ID
    internal var currentFilter: Int? = null

    internal val pager: PageLoader = PageLoader()

    internal val logTag3 = "\$\$ActivityDetailsViewModel\$\$"
    internal val _details = MutableStateFlow(ActivityDetailsState(null))
    internal val details = _details.asStateFlow()

    @JvmName("loadOrders")
    fun setFilterAndReload(filter: Int?, page: Int) {
        // a changed page or filter starts the list over
        if (currentPage != page || currentFilter != filter) {
            pager.reset()
        }
        currentPage = page
        currentFilter = filter
        pager.load(suspend { ActivityDetailsLoad(this, filter, page).invoke() })
    }

}
