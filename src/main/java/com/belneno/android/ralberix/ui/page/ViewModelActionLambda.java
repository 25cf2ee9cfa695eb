/*
 * Zero-argument action that dispatches on kind to one of twelve behaviours, using three loosely
 * typed slots: target, callback and argument. Their real types differ from kind to kind, and
 * invoke restores them with casts. Eight kinds forward an ApiResult, together with a view model
 * and callbacks, to a static handler and return whatever that handler returns. Kinds 0, 1 and 7
 * act directly and return Unit, and kind 9 returns the result of NickNameUpdater.update.
 */
package com.belneno.android.ralberix.ui.page;

import android.app.Activity;

import com.belneno.android.ralberix.MainActivity;
import com.belneno.android.ralberix.UserSession;
import com.belneno.android.ralberix.entity.ShopActivityQuota;
import com.belneno.android.ralberix.entity.Station;
import com.belneno.android.ralberix.viewmodel.ChatViewModel;
import com.belneno.android.ralberix.viewmodel.CouponViewModel;
import com.belneno.android.ralberix.viewmodel.HallButtonFetcher;
import com.belneno.android.ralberix.viewmodel.HallListViewModel;
import com.belneno.android.ralberix.viewmodel.KeFuSuspendAction;
import com.belneno.android.ralberix.viewmodel.LeaderViewModel;
import com.belneno.android.ralberix.viewmodel.LoadCollectionOrders;
import com.belneno.android.ralberix.viewmodel.LocationViewModel2;
import com.belneno.android.ralberix.viewmodel.NickNameUpdater;
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2;
import com.belneno.android.ralberix.viewmodel.ReceiveLeaderAction;
import com.belneno.android.ralberix.viewmodel.ScanOrderAction;
import com.belneno.android.ralberix.viewmodel.ScanOrderViewModel;
import com.belneno.android.ralberix.viewmodel.SendSmsCoroutine;
import com.belneno.android.ralberix.viewmodel.SignUpViewModel;
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;
import com.belneno.android.ralberix.viewmodel.SubmitOrderUseCase;
import com.belneno.android.ralberix.viewmodel.UserViewModel;
import com.belneno.android.ralberix.viewmodel.WithdrawCoroutine;
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

public final class ViewModelActionLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object callback;
    public final Object argument;

    /**
     * The two constructors store the same three values given in different orders, and only the
     * second requires callback to be a Function1. A value placed in the wrong slot shows up as
     * ClassCastException only when invoke runs.
     */
    public ViewModelActionLambda(final Object target, final int kind, final Object callback, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.argument = argument;
    }
    
    public ViewModelActionLambda(final Object target, final Object argument, final Function1 callback, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }


    @Override
    public final Object invoke() {
        final Unit instance = Unit.INSTANCE;
        final Object callback = this.callback;
        final Object target = this.target;
        final Object argument = this.argument;
        switch (this.kind) {
            case 0: {
                ((StoreManageViewModel)target).loading.setValue(false);
                ((Function1)callback).invoke((Object)((ShopActivityQuota)argument));
                return instance;
            }
            case 1: {
                final HallListViewModel hallListViewModel = (HallListViewModel)target;
                // Kind 1 refreshes two sources in sequence. Hall data is reloaded and its search
                // initialised, then coupons are marked as refreshing, paging is reset, and coupons
                // are fetched.
                hallListViewModel.loadInitialData();
                HallListViewModel.initSearch(hallListViewModel);
                final CouponViewModel couponViewModel = (CouponViewModel)callback;
                couponViewModel.emitRefreshing(true);
                couponViewModel.resetPaging();
                CouponViewModel.fetchCoupons(couponViewModel, null, 7);
                final UserSession userSession = UserSession.instance;
                // Location is started only for a logged-in user and only when argument is a
                // MainActivity. Any other Activity, or null, skips this step without error.
                if (UserSession.isLoggedIn()) {
                    final Activity activity = (Activity)argument;
                    if (activity instanceof MainActivity) {
                        ((MainActivity)activity).startSingleLocation();
                    }
                }
                return instance;
            }
            case 2: {
                // Kinds 2 to 6, 8, 10 and the default pass the ApiResult in target, plus their
                // other slots, to a static handler. Check each cast before changing a caller,
                // because the same field holds a Function1 in kind 2 but a SignUpViewModel in kind
                // 4.
                return KeFuSuspendAction.handleResult((ApiResult)target, (Function1)callback, (ChatViewModel)argument);
            }
            case 3: {
                return ScanOrderAction.handleScanResult((ScanOrderViewModel)target, (ApiResult)argument, (Function1)callback);
            }
            case 4: {
                return SendSmsCoroutine.handleResult((ApiResult)target, (SignUpViewModel)callback, (String)argument);
            }
            case 5: {
                return HallButtonFetcher.handleResult((ApiResult)target, (HallListViewModel)argument, (Function1)callback);
            }
            case 6: {
                return ReceiveLeaderAction.onLeaderResult((ApiResult)target, (Function0)callback, (LeaderViewModel)argument);
            }
            case 7: {
                final int zero = LocationViewModel2.ZERO;
                ((LocationViewModel2)target).addToHistory2((Station)callback, (Function0)argument);
                return instance;
            }
            case 8: {
                return SubmitOrderUseCase.handleResult((ApiResult)target, (OrderListViewModel2)callback, (Function0)argument);
            }
            case 9: {
                // Kind 9 also has no ApiResult: target is the UserViewModel, callback holds a
                // String and argument a Function0.
                return NickNameUpdater.update((UserViewModel)target, (String)callback, (Function0)argument);
            }
            case 10: {
                return LoadCollectionOrders.handleCollectionOrders((ApiResult)target, (WithdrawViewModel)argument, (Function1)callback);
            }
            // Kind 11 and any other value above 10 land here, with both callback and argument cast
            // to Function1.
            default: {
                return WithdrawCoroutine.handleWithdrawResult((ApiResult)target, (Function1)callback, (Function1)argument);
            }
        }
    }

}
