/*
 * Opens an account page from a captured Context, but only for a logged-in user. Id 0 opens
 * MerchantActivity with pageIndex 0 in its extras, and any other id opens SettingActivity. When
 * UserSession.isLoggedIn() is false, no page opens; setRefreshing(true) is called on the captured
 * UserViewModel instead.
 */
package com.belneno.android.ralberix.ui.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belneno.android.ralberix.UserSession;
import com.belneno.android.ralberix.activity.MerchantActivity;
import com.belneno.android.ralberix.activity.SettingActivity;
import com.belneno.android.ralberix.viewmodel.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the merchant or settings page when logged in; otherwise hands over to the view model.
 */
public final class NavigateCallback implements Function0 {
    public final int actionId;
    public final Context context;
    public final UserViewModel viewModel;
    public NavigateCallback(Context context, UserViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.context = context;
        this.viewModel = viewModel;
    }
    @Override public Object invoke() {
        Unit u = Unit.INSTANCE;
        UserViewModel vm = viewModel;
        Context ctx = context;
        switch (actionId) {
            case 0: {
                UserSession session = UserSession.instance;
                // Login is checked on every tap, not at construction, so a login that completes
                // while the screen is shown takes effect on the next tap.
                if (UserSession.isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    // 0 is the only pageIndex value this callback ever sends.
                    bundle.putInt("pageIndex", 0);
                    Intent intent = new Intent(ctx, MerchantActivity.class);
                    intent.putExtras(bundle);
                    ctx.startActivity(intent);
                } else {
                    // Logged-out users get a refresh request on the view model and no activity is
                    // started.
                    vm.setRefreshing(true);
                }
                return u;
            }
            default: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    ctx.startActivity(new Intent(ctx, SettingActivity.class));
                } else {
                    vm.setRefreshing(true);
                }
                return u;
            }
        }
    }
}
