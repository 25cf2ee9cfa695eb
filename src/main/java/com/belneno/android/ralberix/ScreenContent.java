/*
 * Adapts a HomeScreen call into a two-argument function: the constructor captures seven view
 * models and a callback, and invoke supplies the Composer it receives. The view models reach
 * HomeScreen in this order: order, hall list, coupon, user, invite reward, order list, setting,
 * followed by the callback.
 */
package com.belneno.android.ralberix;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.viewmodel.CouponViewModel;
import com.belneno.android.ralberix.viewmodel.HallListViewModel;
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel;
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2;
import com.belneno.android.ralberix.viewmodel.OrderViewModel;
import com.belneno.android.ralberix.viewmodel.SettingViewModel;
import com.belneno.android.ralberix.viewmodel.UserViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenContent implements Function2 {
    public final OrderViewModel orderViewModel;
    public final HallListViewModel hallListViewModel;
    public final SettingViewModel settingViewModel;
    public final Function1 callback;
    public final CouponViewModel couponViewModel;
    public final UserViewModel userViewModel;
    public final InviteRewardViewModel inviteRewardViewModel;
    public final OrderListViewModel2 orderListViewModel;

    /**
     * Parameter order differs from field order: settingViewModel comes seventh, after the order
     * list view model, and the trailing int is not stored at all.
     */
    public ScreenContent(OrderViewModel orderViewModel, HallListViewModel hallListViewModel, CouponViewModel couponViewModel, UserViewModel userViewModel, InviteRewardViewModel inviteRewardViewModel, OrderListViewModel2 orderListViewModel, SettingViewModel settingViewModel, Function1 function1, int i) {
        this.orderViewModel = orderViewModel;
        this.settingViewModel = settingViewModel;
        this.hallListViewModel = hallListViewModel;
        this.couponViewModel = couponViewModel;
        this.userViewModel = userViewModel;
        this.inviteRewardViewModel = inviteRewardViewModel;
        this.orderListViewModel = orderListViewModel;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int given to invoke is ignored. A fixed constant goes through c_2.w instead, so this
        // value is the same for every caller.
        int intValue = androidx.compose.runtime.c_2.w(2396673);
        // Each view model has its own type, so a swapped pair of view-model arguments here fails
        // to compile rather than passing the wrong model.
        HomeScreenKt.HomeScreen(this.orderViewModel, this.hallListViewModel, this.couponViewModel, this.userViewModel, this.inviteRewardViewModel, this.orderListViewModel, this.settingViewModel, this.callback, composer, intValue);
        return Unit.INSTANCE;
    }
}
