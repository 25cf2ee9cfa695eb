/*
 * Lets a caller that passes a Composer and change flags compose the hall list page, handing the
 * list state and three view models to HomePage.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.runComposable
import com.belneno.android.ralberix.HomePage
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * The hall list page ("home" destination, [HomePage]) as compiled callers call it, with their own
 * composer (PageContentLambda mode 0).
 */
object HallListScreens {
    @JvmStatic
    fun HallListScreen(
        listState: LazyListState,
        homeViewModel: HallListViewModel,
        userViewModel: UserViewModel,
        orderViewModel: OrderListViewModel2,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // The trailing lambda given to HomePage is empty, so that callback does nothing when the
        // page is reached this way; changed is not forwarded.
        HomePage(homeViewModel, userViewModel, orderViewModel, listState) {}
    }
}
