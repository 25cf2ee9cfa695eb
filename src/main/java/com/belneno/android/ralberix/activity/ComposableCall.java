/*
 * Adapts one of four composable calls to a Function2 of (Composer, changed Integer), so the call
 * can be stored and invoked again later. Each constructor fixes kind and packs its arguments into
 * the generic first, second, third, number and flags slots. invoke casts them back and forwards
 * them, with the composer, to the matching composable: an event order card, a rank row, the
 * empty-list message or the order list screen. The Integer argument is only cast and never read.
 */
package com.belneno.android.ralberix.activity;
import com.belneno.android.ralberix.ui.list.AppListKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;

import com.belneno.android.ralberix.entity.OrderStatistics;
import com.belneno.android.ralberix.entity.Ran;
import com.belneno.android.ralberix.entity.ShopActivityOrderDetailDTOS;
import com.belneno.android.ralberix.ui.list.ListStatesKt;
import com.belneno.android.ralberix.ui.page.OrderPageKt;
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel;
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2;
import com.belneno.android.ralberix.viewmodel.RankRewardViewModel;
import com.belneno.android.ralberix.viewmodel.SignUpViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {
    public final int kind;
    /**
     * Kinds 0 and 1 set bit 0 of these bits and pass them through c_2.w. Kinds 2 and 3 pass them
     * unchanged as the last argument.
     */
    public final int flags;
    public final Object first;
    public final Object second;
    /**
     * The int passed first in kinds 0 and 1, the changed bits in kind 2, and the third argument in
     * kind 3.
     */
    public final int number;
    public final Object third;

    /**
     * Kind 1 (rank row): ran, the rank view model and the invite view model fill first, second and
     * third, and i becomes number.
     */
    public ComposableCall(int i, Ran ran, RankRewardViewModel rankRewardViewModel, InviteRewardViewModel inviteRewardViewModel, int i2) {
        this.kind = 1;
        this.first = ran;
        this.second = rankRewardViewModel;
        this.number = i;
        this.third = inviteRewardViewModel;
        this.flags = i2;
    }

    /**
     * Kind 2 (empty-list message): here number holds the changed bits, and flags is passed on as
     * the composable's last int.
     */
    public ComposableCall(androidx.compose.foundation.lazy.LazyListState state, String str, Modifier modifier, int i, int i2) {
        this.kind = 2;
        this.first = state;
        this.second = str;
        this.number = i;
        this.third = modifier;
        this.flags = i2;
    }

    /**
     * Kind 0: the activity is the receiver of showOrderCard, not one of its arguments.
     */
    public ComposableCall(EventDetailsActivity eventDetailsActivity, int i, String str, ShopActivityOrderDetailDTOS shopActivityOrderDetailDTOS, int i2) {
        this.kind = 0;
        this.first = eventDetailsActivity;
        this.number = i;
        this.second = str;
        this.third = shopActivityOrderDetailDTOS;
        this.flags = i2;
    }

    // i2 is not stored
    public ComposableCall(OrderListViewModel2 orderListViewModel2, OrderStatistics orderStatistics, int i, SignUpViewModel signUpViewModel, int i2, int i3) {
        // Kind 3: i3 goes to flags and becomes the last argument of OrderListScreen.
        this.kind = 3;
        this.first = orderListViewModel2;
        this.second = orderStatistics;
        this.number = i;
        this.third = signUpViewModel;
        this.flags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.flags;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.second;
        Object obj4 = this.first;
        Object obj5 = this.third;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = EventDetailsActivity.$stable;
                int w = c_2.w(i | 1);
                String str = (String) obj3;
                int i3 = this.number;
                ((EventDetailsActivity) obj4).showOrderCard(i3, str, (ShopActivityOrderDetailDTOS) obj5, composer, w);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int w2 = c_2.w(i | 1);
                int i4 = this.number;
                Ran ran = (Ran) obj4;
                RankRewardScreenKt.RankItemRow(i4, ran, (RankRewardViewModel) obj3, (InviteRewardViewModel) obj5, composer2, w2);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on number, not flags, before c_2.w, because in this kind number
                // carries the changed bits.
                AppListKt.EmptyListMessage((androidx.compose.foundation.lazy.LazyListState) obj4, (String) obj3, (Modifier) obj5, composer3, c_2.w(this.number | 1), this.flags);
                return unit;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other kinds, no stored bits reach c_2.w here; the value given is the
                // constant 1, and flags goes as the final argument.
                int w3 = c_2.w(1);
                OrderListViewModel2 orderListViewModel2 = (OrderListViewModel2) obj4;
                int i5 = this.number;
                OrderPageKt.OrderListScreen(orderListViewModel2, (OrderStatistics) obj3, i5, (SignUpViewModel) obj5, composer4, w3, this.flags);
                return unit;
        }
    }
}
