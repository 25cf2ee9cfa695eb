/*
 * Exposes two entry points that take an explicit composer and changed flags. OrderItems forwards
 * everything, composer and changed included, to HallListScreens.HallListScreen. OrderList opens a
 * scope on the composer and calls PermissionCheckSection; it casts the wildcard tab callback and
 * turns the content lambda into a callable form first.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.util.compiledForm
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * Two pages in the compiled form their restart lambdas call them (activity.DispatchLambda2 kinds 7
 * and 8), with the caller's composer.
 */
object OrderListPage {
    /** The hall list page (HallListScreens.HallListScreen, PageContentLambda mode 0). */
    @JvmStatic
    fun OrderItems(
        listState: LazyListState,
        homeViewModel: HallListViewModel,
        userViewModel: UserViewModel,
        orderViewModel: OrderListViewModel2,
        composer: Composer,
        changed: Int,
    ) = HallListScreens.HallListScreen(listState, homeViewModel, userViewModel, orderViewModel, composer, changed)

    /** The location-permission gate over the list ([PermissionCheckSection]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OrderList(
        listModifier: Modifier,
        onTabSelected: Function1<*, *>,
        lazyListState: LazyListState,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // onTabSelected is cast unchecked to take a Boolean, and its return value is dropped.
        // content.compiledForm turns the ComposableLambda into the function type that
        // PermissionCheckSection's parameter declares, which is inferred from that parameter.
        PermissionCheckSection(listModifier, { (onTabSelected as (Boolean) -> Any?)(it) }, lazyListState, content.compiledForm())
    }
}
