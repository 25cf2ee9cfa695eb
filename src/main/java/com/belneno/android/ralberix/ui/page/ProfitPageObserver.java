/*
 * Lifecycle observer that reloads withdraw-page data each time its owner reaches ON_RESUME and
 * ignores other events. On resume it picks a balance type from the page title and starts the
 * withdraw-config load for that type. It then requests user data with a callback that gets the
 * title and two shared states, and may start one more task based on two notice flags held in
 * states shared with the creating composable.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belneno.android.ralberix.activity.DispatchLambda3;
import com.belneno.android.ralberix.activity.ValueSetterLambda;
import com.belneno.android.ralberix.viewmodel.CallbackDispatcher;
import com.belneno.android.ralberix.viewmodel.LoadWithdrawConfig;
import com.belneno.android.ralberix.viewmodel.UserViewModel;
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel;

import pager.PagerPageCountProvider;

public final class ProfitPageObserver implements LifecycleEventObserver {
    public final WithdrawViewModel withdrawViewModel;
    public final String title;
    public final UserViewModel userViewModel;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final MutableState pendingNoticeShown;
    public final MutableState realNameTipShown;
    public final MutableState realNameEditShown;

    public ProfitPageObserver(WithdrawViewModel vm, String str, UserViewModel userViewModel, MutableState primaryState, MutableState secondaryState, MutableState pendingNoticeShown, MutableState realNameTipShown, MutableState realNameEditShown) {
        this.withdrawViewModel = vm;
        this.title = str;
        this.userViewModel = userViewModel;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.pendingNoticeShown = pendingNoticeShown;
        this.realNameTipShown = realNameTipShown;
        this.realNameEditShown = realNameEditShown;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        String str;
        if (event == Lifecycle.Event.ON_RESUME) {
            System.out.println("ProfitPage ON_RESUME getUserInfo");
            // The balance type depends on which page title is shown
            if (WithdrawPageKt.isEarningsTitle(title)) {
                // The title tests run in order, so a title matching both is treated as earnings;
                // an earnings title yields "BALANCE", and a title matching neither falls back to
                // "SHOP_BALANCE".
                str = "BALANCE";
            } else if (WithdrawPageKt.isPlatformRewardTitle(title)) {
                str = "INVITE_BALANCE";
            } else {
                str = "SHOP_BALANCE";
            }
            withdrawViewModel.launchTracked(LoadWithdrawConfig.LoadWithdrawConfig(withdrawViewModel, str, null), (kotlin.jvm.functions.Function1) new CallbackDispatcher(18));
            userViewModel.requestData(new PagerPageCountProvider(16), (kotlin.jvm.functions.Function1) new DispatchLambda3(this.title, 15, primaryState, secondaryState));
            // Both states must hold non-null Booleans, since they are cast and unboxed. The extra
            // task runs only when the pending notice is shown and the real-name tip is not:
            // true/false launches it, true/true does not.
            if (((Boolean) pendingNoticeShown.getValue()).booleanValue() && !((Boolean) realNameTipShown.getValue()).booleanValue()) {
                withdrawViewModel.launchWithCallback(new ValueSetterLambda(realNameEditShown, 22));
            }
        }
    }
}
