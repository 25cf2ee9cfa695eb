/*
 * Runs one of six composable bodies chosen by mode. first and second hold the captured values, p2
 * the page or item index, p3 the Composer and p4 the changed flags. Mode 0 shows the friend
 * screen, mode 1 an onboarding page, and mode 2 the shop management screen. Modes 3, 4 and any
 * other value each draw one element of a list. Every callback handed to a screen or item is cached
 * in the composer's remembered slot inside its own replace group and rebuilt only when its inputs
 * change or nothing has been stored yet.
 */
package com.belneno.android.ralberix
import app.util.compiledForm
import com.belneno.android.ralberix.activity.ThirdPage
import com.belneno.android.ralberix.activity.SecondPage
import com.belneno.android.ralberix.activity.FirstPage

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.g0
import callbacks.ItemCallback
import com.belneno.android.ralberix.activity.MerchantActivity
import com.belneno.android.ralberix.activity.OnboardingPages
import com.belneno.android.ralberix.activity.ShopActivityClickHandler
import com.belneno.android.ralberix.entity.HotGood
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.HotGoodItem
import com.belneno.android.ralberix.ui.page.FriendScreen
import com.belneno.android.ralberix.ui.page.ShopManageScreen
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import routes.NavigateAction
import app.ui.compose.ShopComposables

/**
 * Shared body of several composable lambdas; [mode] selects which one runs.
 */
class HomeContentLambda(val mode: Int, val first: Any?, val second: Any?) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Every branch casts p3 to Composer, and first and second are cast to different types in each
     * mode, so pairing a mode with the wrong captured values throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (mode) {
            0 -> {
                val composer = p3 as Composer
                composer.startReplaceGroup(2004845786)
                val userViewModel = second as UserViewModel
                // The cached action is replaced when the view model instance differs from the one
                // seen in the last composition, or when the slot still holds Composer.Empty on
                // first composition. Otherwise the same lambda is reused, so the callback identity
                // stays stable across recompositions.
                val invalid = composer.changedInstance(userViewModel)
                var onAction = composer.rememberedValue()
                if (invalid || onAction === Composer.Empty) {
                    onAction = UserViewModelAction(userViewModel, 3)
                    composer.updateRememberedValue(onAction)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                FriendScreen(
                    first as InviteRewardViewModel,
                    null,
                    null,
                    null,
                    onAction as () -> Unit,
                    composer,
                    8,
                    14
                )
            }
            1 -> {
                // The page number arrives boxed in p2. Pages 0 and 1 get pages bound to the pager
                // state and scope, while every other value, negative ones included, falls through
                // to the third page.
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val coroutineScope = second as CoroutineScope
                val pagerState = first as PagerState
                when (page) {
                    0 -> {
                        composer.startReplaceGroup(-687522609)
                        OnboardingPages.FirstPage(pagerState, coroutineScope, composer, 0)
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(-687520817)
                        OnboardingPages.SecondPage(pagerState, coroutineScope, composer, 0)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(-687518955)
                        OnboardingPages.ThirdPage(composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
            2 -> {
                val composer = p3 as Composer
                val activity = first as MerchantActivity
                // The page marker is written to the activity on each composition of this body,
                // before the screen receives the activity's view model.
                activity.currentPage = "mechant"
                val viewModel = activity.viewModel
                composer.startReplaceGroup(1630950254)
                val navController = second as g0
                val invalid = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (invalid || onNavigate === Composer.Empty) {
                    onNavigate = NavigateAction(navController, 2)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                ShopManageScreen(viewModel, onNavigate as Function1<Any?, Unit>, composer, 0)
            }
            3 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // Record whether the item index changed since the last composition
                if (changed and 0x30 == 0) {
                    // Example: p4 = 0 with an index different from the stored one sets changed to
                    // 32, and with the same index it becomes 16.
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                // Example: p4 = 0x80 with an unchanged index gives 0x90, and 0x90 and 0x91 is 144,
                // so a skipping composer reuses the previous output. With changed = 32, the masked
                // value is 0 and the card recomposes.
                if (changed and 0x91 == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The list is indexed without a bounds check, so an index past the end throws.
                    // The element must be a ShopInfo.
                    val info = (first as SnapshotStateList<*>)[index] as ShopInfo
                    val modifier = Modifier.padding(horizontal = 13.dp)
                    composer.startReplaceGroup(-1833511073)
                    val context = second as Context
                    // The click handler depends only on the context, so a different Context
                    // instance rebuilds it.
                    val invalid = composer.changedInstance(context)
                    var onShopClick = composer.rememberedValue()
                    if (invalid || onShopClick === Composer.Empty) {
                        onShopClick = ShopActivityClickHandler(context, 0)
                        composer.updateRememberedValue(onShopClick)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    ShopComposables.ShopCard(
                        info,
                        modifier,
                        null,
                        null,
                        onShopClick as Function2<Any?, Any?, Unit>,
                        composer,
                        0 or 0x30,
                        12
                    )
                }
            }
            4 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                if (changed and 0x30 == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                if (changed and 0x91 == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null list, or a null element at the index, makes the !! throw
                    // NullPointerException.
                    val list: List<*>? = first as PersistentList<*>?
                    val element = list?.get(index)!!
                    @Suppress("UNCHECKED_CAST")
                    second.compiledForm<(Any?, Composer, Int) -> Unit>().invoke(element, composer, 0)
                }
            }
            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                if (changed and 0x30 == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                if (changed and 0x91 == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each entry must be a HotGood. Its click handler closes over both the outer
                    // click function and this good.
                    val good = (first as List<*>)[index] as HotGood
                    composer.startReplaceGroup(-959088665)
                    @Suppress("UNCHECKED_CAST")
                    val onGoodClick = second as Function1<Any?, Unit>
                    // The non-short-circuit or runs both comparisons on every composition, so each
                    // one keeps its stored value current. A change in either the click function or
                    // the good instance rebuilds the handler.
                    val invalid = composer.changed(onGoodClick) or composer.changedInstance(good)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemCallback(18, onGoodClick, good)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    HotGoodItem(good, onClick as Function1<Any?, Unit>, composer, 0)
                }
            }
        }
    }
}
