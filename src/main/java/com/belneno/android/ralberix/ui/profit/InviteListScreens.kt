/*
 * Both screens pass a view model and a suspend page loader to ListStatesKt.ListScreen, and differ
 * only in the model type, the loader and the composable in the fifth slot. The loader is
 * remembered per view model, so recomposition keeps the same lambda object and only a new view
 * model makes a new one. The last two arguments give ListScreen the current composer and a fixed
 * flags value.
 */
package com.belneno.android.ralberix.ui.profit
import com.belneno.android.ralberix.ui.list.ListScreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.belneno.android.ralberix.ui.list.ListStatesKt
import com.belneno.android.ralberix.viewmodel.ProfitViewModel
import com.belneno.android.ralberix.viewmodel.SimpleListViewModel

// The two pages of the invite profit pager (InviteProfitPager), as their compiled bodies draw them
// (DialogSectionLambda cases 8 and default): the paged list of the view model, loaded page by page
// through the refresh effect, each row drawn by the reward renderer.

/** The friends the user invited, with the reward each one brought (RewardItemRenderer.FRIEND_REWARD). */
@Composable
fun InviteListScreen(viewModel: SimpleListViewModel) {
    // The outer braces are remember's calculation and the inner ones the loader it returns; each
    // call of the loader runs RefreshInviteEffect with this model.
    val loadPage: suspend () -> Unit = remember(viewModel) { { RefreshInviteEffect(viewModel) } }
    // Only the view model, the loader and the fifth slot are filled; every other slot is null and
    // the flag is false.
    ListStatesKt.ListScreen(
        viewModel, loadPage, null, null, ProfitComposables.headerComposable, null, null, null, null, false,
        currentComposer, 24576,
    )
}

/** The shops the user invited, with the reward each one brought (RewardItemRenderer.SHOP_REWARD). */
@Composable
fun InviteShopRecordScreen(viewModel: ProfitViewModel) {
    // Same remembered-loader pattern, keyed on the profit view model, with RefreshShopInviteEffect
    // as the loader.
    val loadPage: suspend () -> Unit = remember(viewModel) { { RefreshShopInviteEffect(viewModel) } }
    // Differs from the friend list only in passing footerComposable in the fifth slot instead of
    // headerComposable.
    ListStatesKt.ListScreen(
        viewModel, loadPage, null, null, ProfitComposables.footerComposable, null, null, null, null, false,
        currentComposer, 24576,
    )
}
