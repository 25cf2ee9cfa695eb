/*
 * Bridges callers that pass a composer and a changed value to the screens' own composables. Each
 * extension runs the member composable inside runComposable with the caller's composer and ignores
 * changed. The exception is WebViewActivity.WebContent, which forwards both straight to
 * WebPageContent. Untyped callbacks are cast to the member's function types before the call.
 * suggestionSection is the only bridge with its own body: it obtains its view model and context
 * itself instead of taking them as arguments.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.ui.compose

import android.content.Context
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.activity.ChiefApplyActivity
import com.belneno.android.ralberix.activity.CouponSearchActivity
import com.belneno.android.ralberix.activity.FabuByHandActivity
import composekit.ComposeTextKit
import com.belneno.android.ralberix.activity.MeiTuanH5Activity
import com.belneno.android.ralberix.activity.PermissionsActivity
import com.belneno.android.ralberix.activity.SearchActivity
import com.belneno.android.ralberix.activity.SettingActivity
import com.belneno.android.ralberix.activity.ShopManage2Activity
import com.belneno.android.ralberix.activity.WebViewActivity
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel
import com.belneno.android.ralberix.viewmodel.openRecommend
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

// The screens' composables as UiActionLambda's and PageSectionLambda's compiled kinds call them:
// an explicit composer and $changed int (the names those calls give them); each runs the
// screen's own composable with the caller's composer.

/** UiActionLambda kind 2: the title of the leader application page (member renderTitle). */
internal fun ChiefApplyActivity.TopBar(text: String, composer: Composer, changed: Int) =
    runComposable(composer) { renderTitle(text) }

/** UiActionLambda kind 3: the rules button of the leader application page (member renderRulesButton). */
internal fun ChiefApplyActivity.FormContent(modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { renderRulesButton(modifier) }

/**
 * UiActionLambda kind 6: the hand-publish page's title bar: the app's title bar, as the publish
 * page shows its own (ComposeTextKit.showTitledCard).
 */
internal fun FabuByHandActivity.TopBar(text: String, composer: Composer, changed: Int) =
    runComposable(composer) { ComposeTextKit.showTitledCard(text) }

/** UiActionLambda kind 7: the Meituan web page (member renderWebView). */
internal fun MeiTuanH5Activity.WebContent(url: String, composer: Composer, changed: Int) =
    runComposable(composer) { renderWebView(url) }

/** UiActionLambda kind 15: the web page (member WebPageContent, already in compiled form). */
internal fun WebViewActivity.WebContent(url: String, composer: Composer, changed: Int) =
    WebPageContent(url, composer, changed)

/** UiActionLambda kind 8: the permission page (member PermissionsContent). */
internal fun PermissionsActivity.PermissionsContent(context: Context, composer: Composer, changed: Int) =
    runComposable(composer) { PermissionsContent(context) }

/** UiActionLambda kind 13: the settings page (member SettingScreen). */
internal fun SettingActivity.SettingContent(viewModel: SettingViewModel, composer: Composer, changed: Int) =
    runComposable(composer) { SettingScreen(viewModel) }

/** UiActionLambda kind 14: the shop management form (member renderScreen). */
internal fun ShopManage2Activity.ShopManageContent(idNumber: Int?, composer: Composer, changed: Int) =
    runComposable(composer) { renderScreen(idNumber) }

/** PageSectionLambda kind 5: the search history (member historySection). */
internal fun SearchActivity.historySection(
    searchHistoryList: SnapshotStateList<String>, onToSearch: Any?, onDeleteHistory: Any?,
    composer: Composer, changed: Int,
) = runComposable(composer) {
    // Kotlin resolves this call to the member historySection, because members take precedence over
    // extensions with an applicable signature; onToSearch must take one String and onDeleteHistory
    // no arguments.
    historySection(searchHistoryList, onToSearch as (String) -> Unit, onDeleteHistory as () -> Unit)
}

/** PageSectionLambda kind 1: the coupon search history (member showHistorySection). */
internal fun CouponSearchActivity.historySection(
    searchHistoryList: SnapshotStateList<String>, onToSearch: Any?, onDeleteHistory: Any?,
    composer: Composer, changed: Int,
) = runComposable(composer) {
    // The coupon page's member has a different name, showHistorySection, so this call cannot
    // resolve back to the extension.
    showHistorySection(searchHistoryList, onToSearch as (String) -> Unit, onDeleteHistory as () -> Unit)
}

/** UiActionLambda kind 4: the coupon search page (member showScreen). */
internal fun CouponSearchActivity.SearchContent(viewModel: com.belneno.android.ralberix.viewmodel.CouponSearchViewModel, composer: Composer, changed: Int) =
    runComposable(composer) { showScreen(viewModel) }

/** UiActionLambda kind 11: the search page (member SearchScreen). */
internal fun SearchActivity.SearchContent(viewModel: com.belneno.android.ralberix.viewmodel.SearchViewModel, composer: Composer, changed: Int) =
    runComposable(composer) { SearchScreen(viewModel) }

/**
 * PageSectionLambda kind 1: what follows the coupon search history, as the page's no-result
 * content (showSearchContent) shows it: the recommended coupons' entries, each searched on a tap.
 */
internal fun CouponSearchActivity.suggestionSection(composer: Composer, changed: Int) = runComposable(composer) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so this is the
    // same CouponSearchViewModel that other viewModel() calls under that owner receive.
    val viewModel: CouponSearchViewModel = viewModel()
    // The context is read during composition because the tap callback below runs later, outside
    // it.
    val context = LocalContext.current
    // There is one entry per recommended coupon in list order, and an empty list draws nothing. An
    // item with no commodityName shows an empty entry. A tap passes the entry's query and this
    // context to openRecommend.
    viewModel.recommendedCoupons.forEach { item ->
        showSearchEntry(item.commodityName ?: "") { query -> viewModel.openRecommend(context, query) }
    }
}
