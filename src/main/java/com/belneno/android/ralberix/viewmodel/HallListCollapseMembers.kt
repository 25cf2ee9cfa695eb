package com.belneno.android.ralberix.viewmodel

/**
 * The home list's header has been collapsed (ui.page.CoordinatorCollapseEffect, after scrolling the
 * coordinator to its pinned position): the filter pop-up is toggled, to show under the pinned bar.
 */
fun HallListViewModel.onCoordinatorCollapsed() = toggleFilterPop()
