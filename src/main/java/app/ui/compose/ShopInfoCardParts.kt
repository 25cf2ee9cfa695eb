/*
 * Adapts the shop card's typed callbacks to the untyped two-argument callbacks of the shop
 * composables. Each wrapper remembers a Boolean state that starts false and replaces the card's
 * item action with a shared no-op. It also turns the click callback into one that wraps the
 * clicked shop in OpenShopDetail and passes the remembered state along. score and startingPrice
 * are read-only aliases of ShopInfo fields, read on each access.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo

// The pieces ShopInfoCard (the shop card with its activity strip) calls: its intent type, the
// shop's score and starting price under the names it reads, and the shop composables of
// ShopComposables.kt under the parameter names and callback types it passes.

/** An intent of the shop card. */
sealed class UiAction {
    /** Open the detail page of [shopInfo]. */
    class OpenShopDetail(val shopInfo: ShopInfo) : UiAction()
}

/** The data of one activity item of the shop card, as its item-action callback types it. */
class ActivityAdapterData

/** The shop's score (ShopInfo.shopScore). */
val ShopInfo.score: String?
    get() = shopScore

/** The shop's starting-price tip (ShopInfo.minPriceTip). */
val ShopInfo.startingPrice: String?
    get() = minPriceTip

/** The shop's score as text. */
@Composable
fun ScoreView(modifier: Modifier, score: String?) {
    // A null score renders an empty Text rather than no Text at all.
    Text(text = score ?: "", modifier = modifier)
}

/**
 * The label of an activity above its item: image-and-text evaluation activities ([isAbbr]) show the
 * no-evaluation badge, the others their rebate label, as evaluateSection picks them.
 */
@Composable
fun activityFooterText(activity: ShopActivity, isAbbr: Boolean, count: Int) {
    // Only isAbbr picks the label; count is not read by either branch.
    if (isAbbr) {
        noEvaluationText()
    } else {
        rebateLabel(activity)
    }
}

/**
 * A click on the item reaches [onOpenShopDetail] as OpenShopDetail of the shop. [onAction] gets
 * nothing: shopItem calls its item action only while composing, never on a user event.
 */
@Composable
fun shopItem(
    modifier: Modifier,
    shopInfo: ShopInfo,
    activity: ShopActivity,
    onAction: (UiAction, ActivityAdapterData) -> Unit,
    onOpenShopDetail: (UiAction, MutableState<Boolean>) -> Unit,
) {
    // The state is remembered at this call site, so it lasts across recompositions of the item and
    // starts false; this code never changes it and only hands it to onOpenShopDetail.
    val state = remember { mutableStateOf(false) }
    // The caller's onAction is not passed on; the no-op takes its place, and only the click path
    // is wired to the caller.
    shopItem(modifier, shopInfo, activity, noItemAction, openShopDetail(onOpenShopDetail, state))
}

/** hallButton: its click reaches [onOpenShopDetail] as OpenShopDetail of the shop. */
@Composable
fun hallButton(
    shopInfo: ShopInfo,
    activity: ShopActivity,
    onAction: (UiAction, ActivityAdapterData) -> Unit,
    onOpenShopDetail: (UiAction, MutableState<Boolean>) -> Unit,
) {
    // As in shopItem, this state starts false and reaches the caller only through
    // onOpenShopDetail.
    val state = remember { mutableStateOf(false) }
    hallButton(shopInfo, activity, noItemAction, openShopDetail(onOpenShopDetail, state))
}

/** evaluateSection with the item's [index] as its count; a row click reaches [onOpenShopDetail]. */
@Composable
fun evaluateSection(
    expanded: Boolean,
    index: Int,
    shopInfo: ShopInfo,
    activity: ShopActivity,
    onAction: (UiAction, ActivityAdapterData) -> Unit,
    onOpenShopDetail: (UiAction, MutableState<Boolean>) -> Unit,
    onExpand: () -> Unit,
) {
    val state = remember { mutableStateOf(false) }
    // index is passed in the count position, and onExpand goes through unchanged.
    evaluateSection(expanded, index, shopInfo, activity, noItemAction, openShopDetail(onOpenShopDetail, state), onExpand)
}

/**
 * One shared no-op serves every wrapper's item action and ignores both arguments.
 */
private val noItemAction: (Any?, Any?) -> Unit = { _, _ -> }

/**
 * The returned callback casts its first argument to ShopInfo and ignores the second, so the
 * composable must call it with the shop first; the state given here, not the callback's second
 * argument, reaches onOpenShopDetail.
 */
private fun openShopDetail(
    onOpenShopDetail: (UiAction, MutableState<Boolean>) -> Unit,
    state: MutableState<Boolean>,
): (Any?, Any?) -> Unit = { info, _ -> onOpenShopDetail(UiAction.OpenShopDetail(info as ShopInfo), state) }

/**
 * The argument-less hall button ShopContent shows in its group-activity popup. No body of it
 * survives (the shop-bound hallButton above needs a shop and an activity); it composes nothing.
 */
@Composable
fun hallButton() {
}
