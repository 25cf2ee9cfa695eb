/*
 * Bridges callers that pass a composer, a changed mask and sometimes a default mask to the plain
 * @Composable shop functions of this package. Each JvmStatic method runs its target inside
 * runComposable with the caller's composer, and changed is never forwarded. Callbacks arrive as
 * Any? and are cast to the function types the targets take. Where a default mask is taken, a set
 * bit or a null argument puts a no-op or fixed value in place of the caller's argument.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import state.LoadState

/**
 * The shop composables of ShopComposables.kt as their compiled callers (Java lambda classes and the
 * merged Kotlin lambdas) call them: ShopComposables.x(..., composer, $changed[, $default]). Each runs
 * the real composable with the caller's composer; bit i of $default leaves parameter i at its default.
 */
object ShopComposables {
    /**
     * counterRow(inventory, totalInventory, type, modifier) as its compiled callers order it:
     * (inventory, total, $changed, composer, modifier); the type the idiomatic caller passes is 0.
     */
    @JvmStatic
    fun counterRow(inventory: Int, totalInventory: Int, changed: Int, composer: Composer, modifier: Modifier) =
        runComposable(composer) { app.ui.compose.counterRow(inventory, totalInventory, 0, modifier) }

    /**
     * As in every method here, changed is accepted to match the caller's signature but is not
     * passed on.
     */
    @JvmStatic
    fun inventoryText(activity: ShopActivity, composer: Composer, changed: Int) =
        runComposable(composer) { app.ui.compose.inventoryText(activity) }

    @JvmStatic
    fun rebateLabel(activity: ShopActivity, composer: Composer, changed: Int) =
        runComposable(composer) { app.ui.compose.rebateLabel(activity) }

    @JvmStatic
    fun shopBackground(modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer) { app.ui.compose.shopBackground(modifier) }

    /**
     * The callbacks are typed Any? so that callers holding untyped function objects can pass them
     * directly.
     */
    @JvmStatic
    fun hallButton(
        info: ShopInfo, activity: ShopActivity, onActivityAction: Any?,
        onActivityClick: Any?, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        // Both callbacks are cast to two-argument functions before the call, so the caller must
        // pass objects that take two arguments.
        app.ui.compose.hallButton(
            info, activity,
            onActivityAction as (Any?, Any?) -> Unit, onActivityClick as (Any?, Any?) -> Unit,
        )
    }

    @JvmStatic
    fun shopItem(
        modifier: Modifier, info: ShopInfo, activity: ShopActivity, onActivityAction: Any?,
        onActivityClick: Any?, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        app.ui.compose.shopItem(
            modifier, info, activity,
            onActivityAction as (Any?, Any?) -> Unit, onActivityClick as (Any?, Any?) -> Unit,
        )
    }

    @JvmStatic
    fun evaluateSection(
        expanded: Boolean, count: Int, info: ShopInfo, activity: ShopActivity,
        onActivityAction: Any?, onActivityClick: Any?, onToggle: Any?,
        composer: Composer, changed: Int,
    ) = runComposable(composer) {
        // onToggle is wrapped so that a callback returning any value fits a no-argument Unit
        // function; its result is discarded.
        app.ui.compose.evaluateSection(
            expanded, count, info, activity,
            onActivityAction as (Any?, Any?) -> Unit, onActivityClick as (Any?, Any?) -> Unit,
            { (onToggle as () -> Any?).invoke(); Unit },
        )
    }

    /** shopActivityList(info, modifier, onShopAction, onActivityAction, onActivityClick): bits 1-3. */
    @JvmStatic
    fun shopActivityList(
        info: ShopInfo, modifier: Modifier?, onShopAction: Any?, onActivityAction: Any?,
        onActivityClick: Any?, composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer) {
        // A set 0x2 or a null modifier gives plain Modifier, 0x4 or a null onShopAction a no-op,
        // and 0x8 or a null onActivityAction a two-argument no-op; onActivityClick has no
        // fallback. For example, default = 0x6 defaults modifier and onShopAction but keeps the
        // caller's onActivityAction and onActivityClick.
        app.ui.compose.shopActivityList(
            info,
            if (default and 0x2 != 0 || modifier == null) Modifier else modifier,
            if (default and 0x4 != 0 || onShopAction == null) ({ }) else (onShopAction as (Any?) -> Unit),
            if (default and 0x8 != 0 || onActivityAction == null) ({ _, _ -> }) else (onActivityAction as (Any?, Any?) -> Unit),
            onActivityClick as (Any?, Any?) -> Unit,
        )
    }

    /** The same shop card list under the name HomeContentLambda calls it (same parameters and bits). */
    @JvmStatic
    fun ShopCard(
        info: ShopInfo, modifier: Modifier?, onShopAction: Any?, onActivityAction: Any?,
        onActivityClick: Any?, composer: Composer, changed: Int, default: Int,
    ) = shopActivityList(info, modifier, onShopAction, onActivityAction, onActivityClick, composer, changed, default)

    /** pagedList(...): bits 7-10 are onRefresh, text, showFooter, onActivityAction. */
    @JvmStatic
    fun pagedList(
        list: List<*>, modifier: Modifier, lazyListState: LazyListState, onShopAction: Any?,
        loadState: LoadState, refreshing: Boolean, loadMoreData: Any?, onRefresh: Any?,
        text: String?, showFooter: Boolean, onActivityAction: Any?, onActivityClick: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer) {
        // A set 0x200 forces showFooter to true whatever was passed, and a null text becomes an
        // empty string even without its bit; for example, default = 0x300 gives text "" and
        // showFooter true. loadMoreData and onShopAction have no fallback and are cast as they
        // are.
        app.ui.compose.pagedList(
            list as List<Any?>, modifier, lazyListState, onShopAction as (Any?) -> Unit, loadState, refreshing,
            loadMoreData as (Any?) -> Unit,
            if (default and 0x80 != 0 || onRefresh == null) ({ }) else ({ (onRefresh as () -> Any?).invoke(); Unit }),
            if (default and 0x100 != 0 || text == null) "" else text,
            if (default and 0x200 != 0) true else showFooter,
            if (default and 0x400 != 0 || onActivityAction == null) ({ _, _ -> }) else (onActivityAction as (Any?, Any?) -> Unit),
            onActivityClick as (Any?, Any?) -> Unit,
        )
    }

    /**
     * Pure formatting with no composer, so it can be called outside composition.
     */
    @JvmStatic
    fun formatMoney(value: Double): String = app.ui.compose.formatMoney(value)

    /** [formatMoney] for the amount of a ranking row (ComposeLambdaAdapter 16); no amount shows as 0. */
    @JvmStatic
    fun formatAmount(value: Number?): String = app.ui.compose.formatMoney(value?.toDouble() ?: 0.0)

    /**
     * Takes a count of seconds and returns text; no composer is involved, so Java callers can use
     * it anywhere.
     */
    @JvmStatic
    fun formatDuration(seconds: Int): String = app.ui.compose.formatDuration(seconds)
}
