/*
 * Provides the four tab destinations of the home navigation graph, each a thin composable that
 * forwards its arguments to a shared screen builder. View models the caller does not pass in are
 * fetched with viewModel(owner) against the hosting ComponentActivity. Tabs therefore share those
 * instances with the activity instead of creating their own per destination.
 */
package com.belneno.android.ralberix

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.belneno.android.ralberix.activity.ScreenComposable
import com.belneno.android.ralberix.ui.page.ConfigLoadEffect
import com.belneno.android.ralberix.ui.page.CouponScreens
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

// The four destinations of HomeScreen's NavHost ("home", "tunjuan", "tuiguang", "mine"), each running
// its first-commit page over the view models that HomeScreen hands it (and the main screen's own).

/** "home": the hall list page (HallListScreens.HallListScreen), ScreenComposable role 4. */
@Composable
fun HomePage(
    homeViewModel: HallListViewModel,
    userViewModel: UserViewModel,
    orderViewModel: OrderListViewModel2,
    listState: LazyListState,
    onNavigate: (String) -> Unit,
) {
    // ScreenComposable is built with the user model, role 4, the hall list model and the list
    // state, then invoked at once inside this composition.
    ScreenComposable(userViewModel, 4, homeViewModel, listState)()
}

/** "tunjuan": the coupon page (CouponScreens.CouponScreen) over the main screen's view models. */
@Composable
fun TunJuanScreen(
    tunJuanViewModel: CouponViewModel,
    listState: LazyListState,
    onNavigate: (String) -> Unit,
) {
    // The cast requires the host to be a ComponentActivity; a null or different activity throws
    // here.
    val owner = LocalActivity.current as ComponentActivity
    // Both viewModel(owner) calls take their types from CouponScreen's parameters and return
    // activity-scoped instances. currentComposer and 0 let the screen run inside this composition.
    CouponScreens.CouponScreen(listState, viewModel(owner), tunJuanViewModel, viewModel(owner), currentComposer, 0)
}

/**
 * "tuiguang": the compiled destination, HomeContentLambda mode 0 (the invite page FriendScreen; a
 * signed-out tap on its buttons runs the main screen's login action), with the invite config
 * loaded for the signed-in user.
 */
@Composable
fun PromotionScreen(
    viewModel: InviteRewardViewModel,
    onNavigate: (String) -> Unit,
) {
    // Hands ConfigLoadEffect the current user info, which is null when signed out, together with
    // the invite view model.
    ConfigLoadEffect(UserSession.userInfoState.value, viewModel)
    // The lambda is invoked with null for its first two arguments and with this composition's
    // composer.
    HomeContentLambda(0, viewModel, viewModel<UserViewModel>(LocalActivity.current as ComponentActivity))(null, null, currentComposer, 0)
}

/** "mine": the compiled destination (WithDrawOrderCardContent mode 0) over the main screen's view models. */
@Composable
fun MineScreen(
    cityViewModel: HallListViewModel,
    userViewModel: UserViewModel,
    onNavigate: (String) -> Unit,
    settingViewModel: SettingViewModel,
    navController: NavHostController,
) {
    // Activity scope makes the order and invite view models here the same instances MainActivity
    // holds through its viewModels() properties.
    val activity = LocalActivity.current as ComponentActivity
    // Argument order matters: the city, setting and user models come from the caller, the order
    // and invite models from the activity, then onNavigate, navController and mode 0.
    WithDrawOrderCardContent(
        cityViewModel, settingViewModel, userViewModel, viewModel<OrderListViewModel2>(activity),
        viewModel<InviteRewardViewModel>(activity), onNavigate, navController, 0,
    ).invoke(null, null, currentComposer, 0)
}
