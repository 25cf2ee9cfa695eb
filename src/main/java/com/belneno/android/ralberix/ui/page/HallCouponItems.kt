/*
 * Builds the rows of a home list that pairs each hall with the coupons valid for it.
 * ExpandableListItem bundles a hall, login and coupon data and a click action. border adds one
 * lazy-list item holding the hall's activities and then its coupon cards. navigate2FreeTrial opens
 * a tapped activity the same way the home list does.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.compose.shopActivityList
import com.belneno.android.ralberix.activity.ShopActivityClickHandler
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.viewmodel.UserViewModel

// The rows of the home hall-and-coupon page (HomeContent): one hall of the hall list with the
// coupons that apply to it.

/** A hall's id in the hall list (its shopId). */
internal val ShopInfo.id: String? get() = shopId

/** A hall's brand: the platform it sells on (platformType), which its coupons name too. */
internal val ShopInfo.brand: String? get() = platformType

/** One hall row of HomeContent: the hall ([content]) and its applicable [coupons]. */
data class ExpandableListItem(
    val id: String?,
    val content: ShopInfo,
    val isLogin: Boolean,
    val expressCouponData: ExpressCouponData?,
    val vipExpressCouponData: VipExpressCouponData?,
    val vipRideCouponData: VipRideCouponData?,
    val userViewModel: UserViewModel,
    val coupons: List<CouponData.TripartiteFreeDineCoupon>,
    val escortRemains: Int,
    val onClick: () -> Unit,
)

/**
 * Emits [item] (row [index] of [items]): the hall card of the home list (shopActivityList) and a
 * coupon card per applicable coupon (tapping one runs the item's onClick). Tapping an activity of
 * the hall hands the item and that activity to [onChange].
 */
fun LazyListScope.border(
    items: List<ExpandableListItem>,
    index: Int,
    item: ExpandableListItem,
    userViewModel: UserViewModel,
    onChange: (ExpandableListItem, ShopActivity) -> Unit,
) {
    /**
     * One item() per hall, so the hall card and all its coupon cards scroll and are recycled as a
     * single lazy item that grows with the number of coupons.
     */
    item {
        // The tapped activity arrives untyped and is cast to ShopActivity; any other type would
        // throw ClassCastException.
        shopActivityList(item.content, onActivityClick = { _, activity -> onChange(item, activity as ShopActivity) })
        // Every coupon card runs the same item.onClick, so a tap does not say which coupon was
        // chosen; an empty coupons list leaves only the hall card.
        item.coupons.forEach { coupon ->
            TripartiteCouponCard(coupon) { item.onClick() }
        }
    }
}

/** Opens a hall activity as the home list does (ShopActivityClickHandler: detail page, or the tip). */
fun Context.navigate2FreeTrial(bean: ShopInfo, activity: ShopActivity) =
    ShopActivityClickHandler(this, 0).invoke(bean, activity)
