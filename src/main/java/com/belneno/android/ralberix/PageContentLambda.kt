/*
 * Runs one of three composable bodies chosen by mode. Mode 0 shows the hall list screen and mode 1
 * the coupon screen. Any other mode draws one route-item row from the list in first, followed by a
 * vertical spacer, with a click action built from the context, route string and callback it
 * captures.
 */
package com.belneno.android.ralberix

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.activity.BannerClickAction
import com.belneno.android.ralberix.activity.ShopDetailViews
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.ui.page.CouponScreens
import com.belneno.android.ralberix.ui.page.HallListScreens
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.UserViewModel
import util.UrlUtils
import widgets.Spacers

/**
 * Shared body of several composable lambdas; [mode] selects which one runs.
 */
class PageContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Fixes mode to 1 and stores userViewModel third and couponViewModel fourth. The coupon branch
     * reads them back in that order and passes them to the screen in swapped positions.
     */
    constructor(
        lazyListState: LazyListState,
        hallListViewModel: HallListViewModel,
        couponViewModel: CouponViewModel,
        userViewModel: UserViewModel
    ) : this(lazyListState, hallListViewModel, userViewModel, couponViewModel, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (mode) {
            0 -> {
                val composer = p3 as Composer
                // Modes 0 and 1 read only p3 from the call. The stored values are cast to view
                // models here, so a mismatched type throws ClassCastException.
                HallListScreens.HallListScreen(
                    first as LazyListState,
                    second as HallListViewModel,
                    third as UserViewModel,
                    fourth as OrderListViewModel2,
                    composer,
                    4608
                )
            }
            1 -> {
                val composer = p3 as Composer
                CouponScreens.CouponScreen(
                    first as LazyListState,
                    second as HallListViewModel,
                    fourth as CouponViewModel,
                    third as UserViewModel,
                    composer,
                    4608
                )
            }
            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // Record whether the item index changed since the last composition
                if (changed and 0x30 == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                // Example: p4 = 0x80 with an unchanged index becomes 0x90, and 0x90 and 0x91 is
                // 144, so a skipping composer reuses the row. A changed index gives 32 and the row
                // recomposes.
                if (changed and 0x91 == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The element at index must be a RouteItem. Its icon URL is passed through
                    // UrlUtils.fullUrl only when it is not null.
                    val item = (first as List<*>)[index] as RouteItem
                    val iconUrl = item.iconUrl
                    val icon = (if (iconUrl != null) UrlUtils.fullUrl(iconUrl) else null).toString()
                    val title = item.title.toString()
                    composer.startReplaceGroup(1965038926)
                    val context = second as Context
                    val contextChanged = composer.changedInstance(context)
                    val route = third as String
                    // Context, route, item and the opened callback are all compared with
                    // non-short-circuit or, so every check updates its stored value. Any one of
                    // them changing rebuilds the banner click action.
                    val routeChanged = composer.changed(route) or contextChanged or composer.changedInstance(item)
                    @Suppress("UNCHECKED_CAST")
                    val onOpened = fourth as () -> Unit
                    val invalid = composer.changed(onOpened) or routeChanged
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        val action = BannerClickAction(context, route, item, onOpened, 2)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    ShopDetailViews.RouteItemRow(icon, title, onClick as () -> Unit, composer, 0)
                    // The 11-unit gap follows every row, so the last row also ends with a gap.
                    Spacers.VerticalSpace(11, null, composer, 6)
                }
            }
        }
    }

}
