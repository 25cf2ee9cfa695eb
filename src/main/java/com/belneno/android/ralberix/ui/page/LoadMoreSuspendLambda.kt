/*
 * A suspend lambda that logs a marker line and then asks FilterViewModel to refresh the given view
 * model with the flag false.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.FilterViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel

class LoadMoreSuspendLambda(private val homeViewModel: HallListViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        println("----to loadMore---")
        FilterViewModel.refreshWithFlag(this.homeViewModel, false)
    }
}
