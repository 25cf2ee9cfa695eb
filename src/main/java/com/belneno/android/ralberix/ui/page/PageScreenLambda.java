/*
 * Draws HomeComposables.HomeScreen again from view models stored in its fields whenever Compose
 * invokes it with a Composer. The change flags come from a fixed constant rather than from a
 * stored value, so every call reports the same parameter states. The HomeScreen call passes null
 * in its fifth and sixth positions, and passes the stored invite-reward and withdraw models and
 * the onAction callback as they are.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.belneno.android.ralberix.viewmodel.DataLoadViewModel;
import com.belneno.android.ralberix.viewmodel.HallListViewModel;
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel;
import com.belneno.android.ralberix.viewmodel.InviteViewModel;
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2;
import com.belneno.android.ralberix.viewmodel.SettingViewModel;
import com.belneno.android.ralberix.viewmodel.UserViewModel;
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PageScreenLambda implements Function2 {
    public final HallListViewModel hallListViewModel;
    public final SettingViewModel settingViewModel;
    public final UserViewModel userViewModel;
    public final OrderListViewModel2 orderListViewModel;
    public final DataLoadViewModel dataLoadViewModel;
    public final InviteViewModel inviteViewModel;
    public final InviteRewardViewModel inviteRewardViewModel;
    public final WithdrawViewModel withdrawViewModel;
    /**
     * This callback is handed to HomeScreen unchanged, and this class never calls it.
     */
    public final Function0 onAction;

    public PageScreenLambda(HallListViewModel hallListViewModel, SettingViewModel settingViewModel, UserViewModel userViewModel, OrderListViewModel2 orderListViewModel2, DataLoadViewModel dataLoadViewModel, InviteViewModel inviteViewModel, InviteRewardViewModel inviteRewardViewModel, WithdrawViewModel withdrawViewModel, Function0 function0, int i) {
        this.hallListViewModel = hallListViewModel;
        this.settingViewModel = settingViewModel;
        this.userViewModel = userViewModel;
        this.orderListViewModel = orderListViewModel2;
        this.dataLoadViewModel = dataLoadViewModel;
        this.inviteViewModel = inviteViewModel;
        this.inviteRewardViewModel = inviteRewardViewModel;
        this.withdrawViewModel = withdrawViewModel;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // updateChangedFlags receives the same constant on every call, so the flags do not depend
        // on how this lambda was created.
        HomeComposables.HomeScreen(this.hallListViewModel, this.settingViewModel, this.userViewModel, this.orderListViewModel, null, null, this.inviteRewardViewModel, this.withdrawViewModel, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(2101825));
        return Unit.INSTANCE;
    }
}
