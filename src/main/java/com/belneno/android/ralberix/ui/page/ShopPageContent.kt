/*
 * Lays out a shop page as a column: a banner section fed by viewModel.searchHistory, a spacer, a
 * panel that stacks BlurOverlay and MenuPanel, then a menu list built from viewModel.bannerItems.
 * The click handlers are ViewModelAction instances over shopActivityViewModel, remembered so that
 * recomposition reuses them.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.ui.graphics.g

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.ViewModelAction
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import o.d_2

internal class ShopPageContent(
    private val viewModel: HallListViewModel,
    private val shopActivityViewModel: UserViewModel,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = O0_2.e(Modifier, 1f)) {
            Column(modifier = O0_2.e(Modifier, 1f)) {
                val searchHistory = viewModel.searchHistory
                // Keyed on shopActivityViewModel, so the action is rebuilt only when that view
                // model instance changes.
                val function = remember(shopActivityViewModel) { ViewModelAction(shopActivityViewModel, 10) }
                // With no key, this callback is created once and kept for as long as this call
                // stays in the composition.
                val function1 = remember { UiCallback(1) }
                BannerSection(
                    sidebarItems = searchHistory,
                    onCategoryClick = function,
                    getCategoryName = function1,
                )
                ComposableLayouts.SpacerSize(2f, null)
                // Panel with rounded top corners, shifted up by 10 over the section above
                Box(
                    modifier = androidx.compose.foundation.s_2.f(
                        b_2.o(O0_2.p(O0_2.e(Modifier, 1f)), 0f, -10f, 1),
                        androidx.compose.ui.graphics.s_2.g,
                        d_2.c(8f, 8f, 0f, 0f, 12),
                    ),
                ) {
                    // Box draws later children over earlier ones, so MenuPanel sits above
                    // BlurOverlay.
                    BlurOverlay()
                    MenuPanel()
                }
                val function2 = remember(shopActivityViewModel) { ViewModelAction(shopActivityViewModel, 11) }
                // bannerItems must hold MenuItem entries, and the action must be a () -> Unit, for
                // these casts to hold.
                MenuList(
                    menuList = viewModel.bannerItems as List<MenuItem>,
                    onToLogin = function2 as () -> Unit,
                )
            }
        }
    }
}
