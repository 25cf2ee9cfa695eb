/*
 * Shows a merchant screen with two bottom tabs, "mechant" and "huodong/{storeJson}", both backed
 * by the same StoreManageViewModel. initContent loads store info, reads the optional pageIndex
 * extra and composes renderTabs. renderTabs records the visible route in currentRoute on every
 * composition. onResume and the EventBus handler onSignMsg then read that route, or the view
 * model's activityType, to decide what to reload. currentPage and _currentRoute are two accessors
 * for the same backing field.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.activityType

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.util.AppLog
import theme.DineDashTheme
import com.belneno.android.ralberix.AppState
import com.belneno.android.ralberix.BottomNavBar
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.BottomItem
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MerchantActivity:BasePermissionActivity() {
    private val merchantViewModelHolder: StoreManageViewModel by viewModels<StoreManageViewModel>()
    val merchantViewModel: StoreManageViewModel get() = merchantViewModelHolder
    private val huodongViewModelHolder: PayViewModel by viewModels<PayViewModel>()
    private val cartViewModelHolder: UserViewModel by viewModels<UserViewModel>()
    val cartViewModel: UserViewModel get() = cartViewModelHolder
    /** The activity tab's view model (ComposeRouteLambda reads it as huodongViewModel). */
    val huodongViewModel: PayViewModel get() = huodongViewModelHolder
    /**
     * Selects the starting tab: 0 shows the merchant tab and 1 the activity tab; any other value
     * starts on the merchant graph but makes the fallback route the activity tab.
     */
    var pageIndex = 0
    /**
     * This is the single backing field behind currentPage and _currentRoute, overwritten each time
     * renderTabs composes.
     */
    private var currentRoute = ""
    /** The tab route as the compiled nav-graph body (HomeContentLambda 2) sets it. */
    var currentPage: String
        get() = currentRoute
        set(value) { currentRoute = value }
    /** The tab route as the compiled huodong route body (ComposeRouteLambda) sets it. */
    var _currentRoute: String
        get() = currentRoute
        set(value) { currentRoute = value }
    /** The merchant view model as HomeContentLambda 2 reads it. */
    val viewModel: StoreManageViewModel get() = merchantViewModel
    override fun onResume() {
        super.onResume()
        // User data is requested on every resume; the completion callback ignores the result.
        cartViewModel.requestData({ })
        // The paging state is reset and re-selected only when the activity tab was the last route
        // rendered. For example, returning to this screen while on the merchant tab reloads only
        // the user data.
        if (currentRoute == "huodong/{storeJson}") {
            println("MerchantActivity onResume changeActivityType")
            merchantViewModel.resetPageState()
            merchantViewModel.updatePageIndex(merchantViewModel.pageState.activityType)
        }
    }

    /**
     * With ThreadMode.MAIN, EventBus delivers the event on the main thread, so view model state is
     * changed from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignMsg(msg: EventMsg) {
        AppLog.w("onSignMsg msg = "+msg)
        // Only message code 12 is acted on; any other code is just logged. Store info is then
        // reset and reloaded with (true, true), unlike the (true, false) call in initContent.
        if (msg.msg == 12){
            merchantViewModel.resetStoreInfoState()
            merchantViewModel.loadStoreInfo(true, true)
            // The paged list is restarted from a fresh state only when activityType is 5.
            if (merchantViewModel.pageState.activityType == 5) {
                merchantViewModel.resetPageState()
                merchantViewModel.loadNextPage(true)
            }
        }
    }

    override fun initContent() {
        // Store info is requested before content is set, so loading starts before the first frame.
        merchantViewModel.loadStoreInfo(true, false)
        // Without the extra, pageIndex keeps its default of 0.
        if (intent.hasExtra("pageIndex")) {
            pageIndex = intent.getIntExtra("pageIndex", 0)
        }
        AppLog.w("----pageIndex is $pageIndex")
        setContent { renderTabs(pageIndex) }
    }

    @Composable
    fun renderTabs(pageIndex: Int) {
        val navController = rememberNavController()
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // Until the nav graph reports a destination, the tab follows pageIndex
        val route = navBackStackEntry?.destination?.route
            ?: if (pageIndex == 0) "mechant" else "huodong/{storeJson}"
        // This plain field write during composition is how onResume learns which tab is showing.
        currentRoute = route
        // remember keeps the two tab entries from being rebuilt on recomposition.
        val items = remember {
            mutableStateListOf(
                BottomItem(
                    "商家",
                    R.drawable.merchant_selected,
                    R.drawable.merchant_normal,
                    "mechant",
                ),
                BottomItem(
                    "活动",
                    R.drawable.activity_selected,
                    R.drawable.activity_normal,
                    "huodong/{storeJson}"
                )
            )
        }
        AppLog.w("------pageIndex is $pageIndex")
        // A white background is used only on the merchant tab when shopEntry is explicitly false.
        // A null userInfo compares as not false, so the theme background is used.
        val backgroundColor = if (route == "mechant" && AppState.userInfo.value?.shopEntry == false) {
            Color.White
        } else {
            DineDashTheme.colorScheme.background
        }
        Box(
            modifier = Modifier.fillMaxSize().background(backgroundColor)
        ) {
            var startRoute = "mechant"
            if (pageIndex == 1) {
                startRoute = "huodong/"
            }
            NavHost(navController = navController, startDestination = startRoute) {
                composable("mechant") { MerchantPage(merchantViewModel, navController) }
                composable("huodong/{storeJson}") { HuodongPage(merchantViewModel, navController) }
            }
            BottomNavBar(
                items = items,
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
                    .shadow(15.dp, RoundedCornerShape(15.dp))
                    .fillMaxWidth()
                    .height(55.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(Color.White)
                    .padding(top = 9.dp, bottom = 5.dp)
                    .align(Alignment.BottomCenter),
                currentRoute = route,
                onClick = { item ->
                    if (item.route != route) {
                        navController.navigate(item.route)
                    }
                },
                )
        }
    }

}
