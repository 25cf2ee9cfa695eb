package com.belneno.android.ralberix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.ui.cards.ActionDispatcher
import com.belneno.android.ralberix.activity.ScreenComposable
import com.belneno.android.ralberix.entity.Coupon
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.ui.page.ConfigLoadEffect
import com.belneno.android.ralberix.ui.page.InvitePageContent
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

// The four destinations of HomeScreen's NavHost ("home", "tunjuan", "tuiguang", "mine"), each in its
// plainest form over the pages and view models that HomeScreen hands them.

/** "home": the hall list page (HallListScreens.HallListScreen), ScreenComposable role 4. */
@Composable
fun HomePage(
    homeViewModel: HallListViewModel,
    userViewModel: UserViewModel,
    orderViewModel: OrderListViewModel2,
    listState: LazyListState,
    onNavigate: (String) -> Unit,
) {
    ScreenComposable(userViewModel, 4, homeViewModel, listState)()
}

/** "tunjuan": the coupon categories as tabs over the coupons of the selected one. */
@Composable
fun TunJuanScreen(
    tunJuanViewModel: CouponViewModel,
    listState: LazyListState,
    onNavigate: (String) -> Unit,
) {
    val categories by tunJuanViewModel.coupons.collectAsState()
    val list by tunJuanViewModel.stateFlowReadonly.collectAsState()
    LaunchedEffect(Unit) { tunJuanViewModel.loadCouponSummary() }
    // Selecting a category goes through the view model's page switch (ActionDispatcher kind 26).
    val onSelect = remember(tunJuanViewModel) { ActionDispatcher(tunJuanViewModel, 26) }
    Column(Modifier.fillMaxSize()) {
        if (categories.items.isNotEmpty()) {
            ScrollableTabRow(selectedTabIndex = tunJuanViewModel.pageIndex.intValue.coerceIn(0, categories.items.size - 1)) {
                categories.items.forEachIndexed { index, item ->
                    val category = item as Coupon
                    Tab(
                        selected = index == tunJuanViewModel.pageIndex.intValue,
                        onClick = { onSelect(index, category) },
                        text = { Text(category.title ?: "") },
                    )
                }
            }
        }
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            items(list.items) { coupon ->
                Text((coupon as? CouponData.TripartiteFreeDineCoupon)?.commodityName ?: "", Modifier.fillMaxWidth().padding(12.dp), fontSize = 14.sp)
            }
        }
    }
}

/** "tuiguang": the invitation page with its rewards, loaded for the signed-in user. */
@Composable
fun PromotionScreen(
    viewModel: InviteRewardViewModel,
    onNavigate: (String) -> Unit,
) {
    ConfigLoadEffect(UserSession.userInfoState.value, viewModel)
    // InvitePageContent takes a MutableState; it follows the view model's reward state.
    val holder = remember(viewModel) { mutableStateOf(viewModel.rewardStateFlow.value) }
    LaunchedEffect(viewModel) { viewModel.rewardStateFlow.collect { holder.value = it } }
    InvitePageContent(
        LocalContext.current,
        holder,
        {},
        remember { mutableStateOf(false) },
        remember { mutableStateOf(false) },
    )
}

/** "mine": the signed-in user, or the way to sign in. */
@Composable
fun MineScreen(
    cityViewModel: HallListViewModel,
    userViewModel: UserViewModel,
    onNavigate: (String) -> Unit,
    settingViewModel: SettingViewModel,
    navController: NavHostController,
) {
    val userInfo = UserSession.userInfoState.value
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        if (userInfo == null) {
            Text(
                "登录",
                Modifier.clickable { userViewModel.loginDialogVisible.value = true }.padding(12.dp),
                fontSize = 18.sp,
            )
        } else {
            Text(userInfo.nickName ?: "", fontSize = 18.sp)
            Text(userInfo.phone ?: "", fontSize = 14.sp)
        }
    }
}
