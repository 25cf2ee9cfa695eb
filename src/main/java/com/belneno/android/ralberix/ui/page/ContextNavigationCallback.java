/*
 * Handles navigation taps on a captured Context. Ids 0 and 2 close the current screen. Id 1 logs
 * and opens ExtractActivity, ids 3 and 6 open AddShop2Activity, and ids 4 and 5 open
 * PublishHuoDongActivity. Id 7 and any other id open CouponSearchActivity. None of the intents
 * carry extras.
 */
package com.belneno.android.ralberix.ui.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belneno.android.ralberix.activity.AddShop2Activity;
import com.belneno.android.ralberix.activity.CouponSearchActivity;
import com.belneno.android.ralberix.activity.ExtractActivity;
import com.belneno.android.ralberix.activity.PublishHuoDongActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.AppLog;

/**
 * Navigation callback: finishes the current activity or starts the page chosen by {@code actionId}.
 */
public final class ContextNavigationCallback implements Function0 {
    public final int actionId;
    public final Context context;
    public ContextNavigationCallback(Context context, int actionId) {
        this.actionId = actionId;
        this.context = context;
    }
    @Override public Object invoke() {
        switch (actionId) {
            case 0: {
                Context ctx = context;
                // Finishing works only when the context is an Activity. For an application context
                // or a wrapper around an activity, the check gives null and the tap does nothing.
                Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AppLog.info("-------wallet click-----");
                Context ctx = context;
                // The intent sets no FLAG_ACTIVITY_NEW_TASK, so the platform expects the context
                // to be an Activity here and in the other startActivity branches.
                ctx.startActivity(new Intent(ctx, ExtractActivity.class));
                return Unit.INSTANCE;
            }
            case 2: {
                Context ctx = context;
                Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Context ctx = context;
                ctx.startActivity(new Intent(ctx, AddShop2Activity.class));
                return Unit.INSTANCE;
            }
            case 4: {
                Context ctx = context;
                ctx.startActivity(new Intent(ctx, PublishHuoDongActivity.class));
                return Unit.INSTANCE;
            }
            case 5: {
                Context ctx = context;
                ctx.startActivity(new Intent(ctx, PublishHuoDongActivity.class));
                return Unit.INSTANCE;
            }
            case 6: {
                Context ctx = context;
                ctx.startActivity(new Intent(ctx, AddShop2Activity.class));
                return Unit.INSTANCE;
            }
            // Every id not matched above, negative ones included, lands here and opens the coupon
            // search page.
            default: {
                Context ctx = context;
                ctx.startActivity(new Intent(ctx, CouponSearchActivity.class));
                return Unit.INSTANCE;
            }
        }
    }
}
