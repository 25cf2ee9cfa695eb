/*
 * Runs one of three actions on a merchant activity, chosen by kind. Kinds 0 and 2 take the
 * activity offline only when no customers are enrolled, and otherwise show a short toast. Kind 1
 * launches a pause request on the view model. Each path turns the activity id into text and passes
 * StoreActionCallback and UiCallback objects whose numbers differ by path.
 */
package com.belneno.android.ralberix.ui.page;

import android.widget.Toast;

import com.belneno.android.ralberix.APP;
import com.belneno.android.ralberix.entity.MechantActivity;
import com.belneno.android.ralberix.viewmodel.ApiViewModel;
import com.belneno.android.ralberix.viewmodel.PauseActivityLambda;
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.AppContextHolder;

public final class ActivityEnrollAction implements Function0 {
    public final int kind;
    public final MechantActivity activity;
    public final StoreManageViewModel viewModel;

    /**
     * The caller passes any kind; 0 and values other than 1 take the offline path.
     */
    public ActivityEnrollAction(MechantActivity mechantActivity, StoreManageViewModel storeManageViewModel, int i) {
        this.kind = i;
        this.activity = mechantActivity;
        this.viewModel = storeManageViewModel;
    }

    /**
     * This constructor always sets kind 1, the pause path.
     */
    public ActivityEnrollAction(StoreManageViewModel storeManageViewModel, MechantActivity mechantActivity) {
        this.kind = 1;
        this.viewModel = storeManageViewModel;
        this.activity = mechantActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        StoreManageViewModel storeManageViewModel = this.viewModel;
        MechantActivity mechantActivity = this.activity;
        switch (this.kind) {
            case 0:
                // A null activity counts as zero enrolled customers, so it goes to the offline
                // branch rather than the toast.
                int countIng = mechantActivity != null ? mechantActivity.getCountIng() : 0;
                Integer num = null;
                if (countIng != 0) {
                    // customers are already enrolled, so only show a hint
                    Toast toast = kotlin.collections.A_2.d;
                    // Any earlier toast held in the same static slot is cancelled before the new
                    // one is stored, so repeated taps show one hint at a time.
                    if (toast != null) {
                        toast.cancel();
                    }
                    APP app = APP.instance;
                    // Duration 0 is Toast.LENGTH_SHORT, and the context comes from
                    // AppContextHolder rather than from an activity.
                    kotlin.collections.A_2.d = Toast.makeText(AppContextHolder.getContext(), "该活动已有顾客报名，请等待用户完成或取消", 0);
                    Toast toast2 = kotlin.collections.A_2.d;
                    if (toast2 != null) {
                        toast2.show();
                    }
                } else {
                    if (mechantActivity != null) {
                        num = Integer.valueOf(mechantActivity.getId());
                    }
                    // String.valueOf on a null Integer gives the text "null", so with no activity
                    // that text is what takeActivityOffline receives. Otherwise id 7 becomes "7".
                    com.belneno.android.ralberix.viewmodel.StoreManageViewModelMembersKt.takeActivityOffline(storeManageViewModel, String.valueOf(num), new StoreActionCallback(storeManageViewModel, 3), new UiCallback(9));
                }
                return unit;
            case 1:
                String valueOf = String.valueOf(mechantActivity != null ? Integer.valueOf(mechantActivity.getId()) : null);
                StoreActionCallback callback = new StoreActionCallback(storeManageViewModel, 5);
                // The pause runs as a coroutine body started through ApiViewModel.launch, and
                // StoreActionCallback 5 is passed to it to run afterwards.
                ApiViewModel.launch(storeManageViewModel, new PauseActivityLambda(storeManageViewModel, valueOf, callback, null));
                return unit;
            default:
                int countIng2 = mechantActivity != null ? mechantActivity.getCountIng() : 0;
                // This is the same enrolment check as kind 0. Only the callback numbers on the
                // offline call differ, 4 and 10 instead of 3 and 9.
                if (countIng2 != 0) {
                    Toast toast3 = kotlin.collections.A_2.d;
                    if (toast3 != null) {
                        toast3.cancel();
                    }
                    APP app2 = APP.instance;
                    kotlin.collections.A_2.d = Toast.makeText(AppContextHolder.getContext(), "该活动已有顾客报名，请等待用户完成或取消", 0);
                    Toast toast4 = kotlin.collections.A_2.d;
                    if (toast4 != null) {
                        toast4.show();
                    }
                } else {
                    com.belneno.android.ralberix.viewmodel.StoreManageViewModelMembersKt.takeActivityOffline(storeManageViewModel, String.valueOf(mechantActivity != null ? Integer.valueOf(mechantActivity.getId()) : null), new StoreActionCallback(storeManageViewModel, 4), new UiCallback(10));
                }
                return unit;
        }
    }
}
