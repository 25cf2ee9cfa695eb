/*
 * Draws the top of the hall page: an auto-scrolling banner pager, a translucent layer for the menu
 * panel and a horizontal row of top menus. BannerSection only forwards its list and callbacks to
 * BannerPager with a fixed size and shape. MenuPanel takes both view models from the activity,
 * measures its row and stores a quarter of the width in a state that every menu item reads, so
 * four items fill the visible width and the rest scroll.
 */
package com.belneno.android.ralberix.ui.page

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.ViewModelAction
import com.belneno.android.ralberix.entity.Banner
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

// The hall page's top pieces (ShopPageContent; the home page, ScreenComposable kind 4, shows the
// banners through ShowTutorialContent's HallListSection and the menus through PageContent's HomeHeader).

/**
 * The banners [sidebarItems] (ShopPageContent: searchHistory, the COUPON ones; HallListSection: the HOME ones)
 * as an auto-scrolling [BannerPager] of first-commit [BannerPageItem]s. A tap (or a tap on a video banner)
 * runs the merged banner click, activity.BannerClickAction action 14: a logged-out user gets
 * [onCategoryClick]; a banner with neither route nor video hands its funMenuType to
 * [getCategoryName]; else its route (RouteUtils) or its video (TutorialVideoActivity) opens.
 * The compiled holder of this composable is called DialogVisibility.BannerSection by the Java
 * restart lambda (activity.ComposeArgsAction 10: list, Function0, Function1).
 */
@Composable
fun BannerSection(
    sidebarItems: List<Banner>,
    onCategoryClick: () -> Unit,
    getCategoryName: (Int) -> Unit,
) {
    // An empty banner list composes nothing, so no empty 150 dp area is left behind.
    if (sidebarItems.isEmpty()) return
    // The shared banner pager, 150dp high with rounded corners, scrolling on its own.
    BannerPager(
        sidebarItems,
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(150.dp)
            .clip(RoundedCornerShape(8.dp)),
        onToLogin = onCategoryClick,
        onMenuType = getCategoryName,
    )
}

/** The translucent white layer under the menu panel, filling the rounded panel box. */
@Composable
fun BoxScope.BlurOverlay() {
    // matchParentSize fills the Box without affecting its measured size, and only the top corners
    // are rounded to match the panel.
    Box(
        Modifier
            .matchParentSize()
            .background(Color.White.copy(alpha = 0.5f), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
    )
}

/**
 * The top menus of level "1" (HallListViewModel.menuList, LoadTopMenusContinuation fills it), four
 * to a row's width, each drawn by first-commit [MenuItemContent] (its click: KeFuCategoryClickAction
 * mode 1, a logged-out user gets the login action, ViewModelAction 11 as ShopPageContent builds it).
 */
@Composable
fun MenuPanel() {
    // The main screen's own models (inside a NavHost, viewModel() would make new ones per destination).
    val activity = LocalActivity.current as ComponentActivity
    // Scoping to the activity means every MenuPanel shares the same hall and user models.
    val hallListViewModel: HallListViewModel = viewModel(activity)
    val userViewModel: UserViewModel = viewModel(activity)
    val context = LocalContext.current
    val density = LocalDensity.current
    // Starts at 0 dp, so the first layout uses that width; onSizeChanged then fills in the real
    // value and the items recompose.
    val itemWidth = remember { mutableStateOf(0.dp) }
    // Remembered per userViewModel so the login action keeps its identity and itemContent is not
    // rebuilt on every recomposition.
    val onToLogin = remember(userViewModel) { ViewModelAction(userViewModel, 11) }
    val menus = hallListViewModel.menuList
    // Rebuilt only when menus, the login action or the context change; itemWidth is passed as the
    // state itself, so width changes reach the items without a rebuild.
    val itemContent = remember(menus, onToLogin, context) {
        MenuItemContent(menus, { onToLogin.invoke() }, context, itemWidth)
    }
    // Example: a row 1080 px wide at density 3.0 gives 270 px per item, stored as 90 dp, so four
    // items span the row.
    LazyRow(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .onSizeChanged { size -> itemWidth.value = with(density) { (size.width / 4).toDp() } },
    ) {
        // One lazy item per menu; itemContent receives the LazyItemScope as receiver together with
        // the menu index.
        items(menus.size) { index -> itemContent(this, index) }
    }
}
