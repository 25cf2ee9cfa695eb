/*
 * Packs fifteen different call shapes into one Function2 class: four untyped slots (primary,
 * modifier, state, extra) plus a kind code. invoke casts the slots back to the types that kind
 * expects before calling the matching composable or click handler. Secondary constructors fix the
 * kind and reorder their arguments into the slots, so what a slot holds depends on kind, not on
 * its name. For the composable kinds, the first invoke argument is the Composer and the second is
 * ignored. Kinds 10 and 11 instead take a ShopActivityQuota and a Boolean, then start activities
 * or set state. If kind and slot contents do not match, invoke fails with a ClassCastException.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.CouponViewModel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.dialog.DishDialog
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.ui.dialog.TutorialDialog
import com.belneno.android.ralberix.ui.page.HallPage
import com.belneno.android.ralberix.ui.page.LoadMorePage
import com.belneno.android.ralberix.ui.page.OrderListPage
import com.belneno.android.ralberix.ui.profit.ProfitCards
import com.belneno.android.ralberix.viewmodel.ApiViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel as ListStateViewModel
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel
import com.belneno.android.ralberix.viewmodel.OrderErrorState
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.UserViewModel
import util.LogUtil
import app.dispatch.SwitchFunction

// kind selects which of the captured calls this lambda performs
@Suppress("UNCHECKED_CAST")
class DispatchLambda2(
    val primary: Any?,
    val modifier: Any?,
    val state: Any?,
    val extra: Any?,
    changed: Int,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds a quota click handler. The context goes to primary and data goes to modifier, which
     * kind 10 uses as a callback and kind 11 as an OrderErrorState. The shop-id state goes to
     * state and the visibility flag goes to extra. kind is also passed as changed.
     */
    constructor(
        context: Context,
        data: Any?,
        shopIdState: MutableIntState,
        visibleState: MutableState<Boolean?>?,
        kind: Int
    ) : this(context, data, shopIdState, visibleState, kind, kind)

    /**
     * Kind 12 (HallHeader): onClick lands in primary, and title and text land in state and extra,
     * matching the order invoke reads them back.
     */
    constructor(
        modifier: Modifier,
        title: String,
        text: String,
        onClick: Function0<Unit>,
        changed: Int
    ) : this(onClick, modifier, title, text, changed, 12)

    /**
     * Kind 8 (OrderList): the item callback goes to primary, the list state to state and the
     * content to extra.
     */
    constructor(
        modifier: Modifier,
        onItemClick: Function1<*, *>,
        listState: androidx.compose.foundation.lazy.L_2,
        content: androidx.compose.runtime.internal.f,
        changed: Int
    ) : this(onItemClick, modifier, listState, content, changed, 8)

    /**
     * Kind 2: the activity goes to primary and onBack to modifier, which invoke passes as
     * TitleBar's click callback after the title and subtitle.
     */
    constructor(
        activity: LocationActivity,
        title: String,
        subtitle: String,
        onBack: Function0<Unit>,
        changed: Int
    ) : this(activity, onBack, title, subtitle, changed, 2)

    /**
     * Kind 4: the switch function is stored in modifier and the change callback in extra, matching
     * SwitchRow's argument order.
     */
    constructor(
        activity: ShopManage2Activity,
        title: String,
        switchFunction: SwitchFunction,
        onChange: Function1<*, *>,
        changed: Int
    ) : this(activity, switchFunction, title, onChange, changed, 4)

    /**
     * Kind 14 has no case of its own and falls to the else branch. The strings are stored as
     * (third, fourth, first, second), and ProfitRow reads them back as state, extra, primary,
     * modifier, which restores the order (first, second, third, fourth).
     */
    constructor(
        first: String,
        second: String,
        third: String,
        fourth: String,
        changed: Int
    ) : this(third, fourth, first, second, changed, 14)

    /**
     * Kind 5: the items go to primary, onAdd to modifier, the title to state and onSelect to
     * extra, which is the order DishDialog reads them back from in invoke.
     */
    constructor(
        title: String,
        items: List<*>,
        onAdd: Function0<Unit>,
        onSelect: Function1<*, *>,
        changed: Int
    ) : this(items, onAdd, title, onSelect, changed, 5)

    override fun invoke(first: Any?, second: Any?) {
        when (this.kind) {
            // Kinds 0, 1, 3, 6, 7, 9 and 13 have no shown secondary constructor, so the primary
            // constructor must place their slots exactly as cast here.
            0 -> (primary as EventDetailsActivity).DetailRow(
                androidx.compose.runtime.c_2.w(385),
                first as Composer,
                modifier as Modifier,
                state as String,
                extra as String
            )
            1 -> ActionPanel(
                primary as ApiViewModel,
                modifier as Function0<Unit>,
                state as Function0<Unit>,
                extra as Function0<Unit>,
                first as Composer,
                androidx.compose.runtime.c_2.w(433)
            )
            2 -> (primary as LocationActivity).TitleBar(
                state as String,
                extra as String,
                modifier as Function0<Unit>,
                first as Composer,
                androidx.compose.runtime.c_2.w(1)
            )
            3 -> (primary as OrderWebViewActivity).TopBar(
                modifier as Modifier,
                state as String,
                extra as Function0<Unit>,
                first as Composer,
                androidx.compose.runtime.c_2.w(385)
            )
            4 -> (primary as ShopManage2Activity).SwitchRow(
                state as String,
                modifier as SwitchFunction,
                extra as Function1<*, *>,
                first as Composer,
                androidx.compose.runtime.c_2.w(3127)
            )
            // The dish picker dialog (a composable) run with the caller's composer.
            5 -> androidx.compose.foundation.runComposable(first as Composer) {
                DishDialog(
                    state as String,
                    primary as List<Any>,
                    modifier as Function0<Unit>,
                    extra as (Any) -> Unit
                )
            }
            6 -> TutorialDialog.Content(
                primary as Function0<Unit>,
                modifier as Function0<Unit>,
                state as Function0<Unit>,
                extra as Function0<Unit>,
                first as Composer,
                androidx.compose.runtime.c_2.w(439)
            )
            7 -> OrderListPage.OrderItems(
                primary as androidx.compose.foundation.lazy.L_2,
                modifier as ListStateViewModel,
                state as UserViewModel,
                extra as OrderListViewModel2,
                first as Composer,
                androidx.compose.runtime.c_2.w(4609)
            )
            8 -> OrderListPage.OrderList(
                modifier as Modifier,
                primary as Function1<*, *>,
                state as androidx.compose.foundation.lazy.L_2,
                extra as androidx.compose.runtime.internal.f,
                first as Composer,
                androidx.compose.runtime.c_2.w(3079)
            )
            9 -> LoadMorePage.LoadMoreItems(
                primary as androidx.compose.foundation.lazy.L_2,
                modifier as LoadMoreViewModel,
                state as String,
                extra as Function0<Unit>,
                first as Composer,
                androidx.compose.runtime.c_2.w(1)
            )
            // Checks status before editShop. A quota with status 1 never opens the editor: it
            // stores userShopId (or 0 when null) and sets the flag in extra to true.
            10 -> {
                val quota = first as ShopActivityQuota
                val editShop = second as Boolean
                if (quota.status != 1) {
                    val context = primary as Context
                    if (editShop) {
                        val bundle = Bundle()
                        // This branch keys the editor by quota.shopId, as kind 11 does.
                        bundle.putSerializable("shopId", quota.shopId ?: 0)
                        val intent = Intent(context, AddShopActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    } else if (quota.activityCountIng > 0) {
                        (modifier as Function1<ShopActivityQuota, Unit>).invoke(quota)
                    } else {
                        LogUtil.d("-----businessTime is " + quota.businessTime)
                        LogUtil.d(
                            "---------plateFormType is " + quota.platformType + "  shopName is " + quota.shopName
                        )
                        // All four extras are sent as strings built with toString, and the
                        // receiving screen reads them under these keys.
                        val bundle = Bundle()
                        bundle.putString("shopId", quota.shopId.toString())
                        bundle.putString("businessTime", quota.businessTime.toString())
                        bundle.putString("plateFormType", quota.platformType.toString())
                        bundle.putString("shopName", quota.shopName.toString())
                        val intent = Intent(context, PublishHuoDongActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                } else {
                    (state as MutableIntState).intValue = quota.userShopId ?: 0
                    (extra as MutableState<Boolean>).value = true
                }
            }
            11 -> {
                val quota = first as ShopActivityQuota
                val editShop = second as Boolean
                val context = primary as Context
                // Unlike kind 10, this kind checks editShop first. For example, a quota with
                // status 1 and editShop true opens AddShopActivity here, but sets state in kind
                // 10.
                if (editShop) {
                    val bundle = Bundle()
                    bundle.putSerializable("shopId", quota.shopId ?: 0)
                    val intent = Intent(context, AddShopActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                } else if ((modifier as OrderErrorState).mode == 1) {
                    (state as MutableIntState).intValue = quota.userShopId ?: 0
                    (extra as MutableState<Boolean>).value = true
                } else if (quota.activityCountIng > 0) {
                    // Returns the quota to the calling screen with result code -1
                    // (Activity.RESULT_OK) and the action key key_managerActivity, then finishes.
                    // context must be an Activity, or the cast fails.
                    val intent = Intent()
                    intent.putExtra("action", "key_managerActivity")
                    intent.putExtra("data", quota)
                    val activity = context as Activity
                    activity.setResult(-1, intent)
                    activity.finish()
                } else {
                    // Returns the same payload as the branch above, but with the action key
                    // key_fbActivity, for shops that have no running activities.
                    val intent = Intent()
                    intent.putExtra("action", "key_fbActivity")
                    intent.putExtra("data", quota)
                    val activity = context as Activity
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }
            12 -> HallPage.HallHeader(
                modifier as Modifier,
                state as String,
                extra as String,
                primary as Function0<Unit>,
                first as Composer,
                androidx.compose.runtime.c_2.w(1)
            )
            13 -> HallPage.HallItems(
                primary as androidx.compose.foundation.lazy.L_2,
                modifier as ListStateViewModel,
                state as CouponViewModel,
                extra as UserViewModel,
                first as Composer,
                androidx.compose.runtime.c_2.w(4609)
            )
            else -> ProfitCards.ProfitRow(
                state as String,
                extra as String,
                primary as String,
                modifier as String,
                first as Composer,
                androidx.compose.runtime.c_2.w(1)
            )
        }
    }
}
