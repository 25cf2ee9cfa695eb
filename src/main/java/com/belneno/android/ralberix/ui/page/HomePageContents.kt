/*
 * Two Function2<Composer, Int, Unit> objects supply the home branch's header and list, and each
 * runs its body through runComposable with the composer it is called with. The header gets a
 * HallListViewModel from viewModel() and hands it, with the user model, to ShopPageContent. The
 * list remembers its own coroutine scope, coordinator state, scroll flag and submit-tip state, and
 * collects the filter state. It then passes all of these to PageContent together with the
 * constructor's context, list state and models.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util.AppHelper
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.LocationViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

// The coordinator's header and list of PageComposable2's home branch (branch 1), in the compiled
// (Composer, Int) form it hands to ComposableLambda. Its live twin, activity.ScreenComposable
// kind 4, has ShowTutorialContent (the HOME banners) and PageContent in the same slots.

/** The header: banners and menus of the hall list (ShopPageContent) with the user model. */
class HomeHeaderContent(
    val homeViewModel: LocationViewModel,
    val headerViewModel: UserViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // viewModel() returns the owner-scoped instance, so the header shares its
        // HallListViewModel with any other viewModel() caller under the same owner.
        val hallListViewModel: HallListViewModel = viewModel()
        // ShopPageContent(...) yields a composable function, and the trailing () invokes it at
        // once.
        ShopPageContent(hallListViewModel, headerViewModel)()
    }
}

/** The list: the hall list page (PageContent) over [listViewModel], scrolled by [listState]. */
class HomeListContent(
    val context: Context,
    val listState: LazyListState,
    val selectedState: MutableState<Boolean?>?,
    val homeViewModel: LocationViewModel,
    val listViewModel: HallListViewModel,
    val headerViewModel: UserViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // The scope is tied to this composition, so coroutines launched from PageContent are
        // cancelled when the list leaves it.
        val scope = rememberCoroutineScope()
        val coordinatorState = AppHelper.rememberCoordinatorState()
        // The remembered states survive recomposition but reset if this content leaves
        // composition: scrolling enabled, the tip hidden and its text empty.
        val userScrollEnabled = remember { mutableStateOf(true) }
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // the list does not update in the background.
        val listLoadState = listViewModel.filterStateReadonly.collectAsStateWithLifecycle()
        val showSubmitTip = remember { mutableStateOf(false) }
        val submitTipText = remember { mutableStateOf("") }
        PageContent(
            listViewModel,
            scope,
            coordinatorState,
            listState,
            userScrollEnabled,
            listLoadState,
            headerViewModel,
            context,
            showSubmitTip,
            submitTipText,
        )
    }
}
