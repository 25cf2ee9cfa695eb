/*
 * Two MainActivity callbacks behind one no-argument function, chosen by the mode fixed at
 * construction.
 */
package com.belneno.android.ralberix;

import android.app.NotificationManager;

import com.belneno.android.ralberix.viewmodel.FilterViewModel;

import kotlin.jvm.functions.Function0;

import app.util.AppLog;
import kotlin.Unit;

public final class MainActivityAction implements Function0 {
    public final MainActivity activity;
    public final int mode;

    public MainActivityAction(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int i = MainActivity.DEFAULT_FLAG;
                // Mode 0 looks up the notification system service from the activity on each invoke
                // and returns it.
                return (NotificationManager) this.activity.getSystemService("notification");
            default:
                int i2 = MainActivity.DEFAULT_FLAG;
                // Any other mode logs, calls launchLoad(false) on the home view model and returns
                // Unit.
                AppLog.log("---onFinish---headLoading is  reset to false ");
                FilterViewModel mHomeViewModel = this.activity.getHomeViewModel();
                mHomeViewModel.launchLoad(false);
                return Unit.INSTANCE;
        }
    }
}
