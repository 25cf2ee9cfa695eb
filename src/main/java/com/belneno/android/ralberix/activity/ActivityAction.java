/*
 * Zero-argument callback bound to a ChiefApplyActivity, where kind picks one of three actions when
 * invoke runs. It either closes the activity or starts a LeaderRewardRequest on the activity's
 * LeaderViewModel through ApiViewModel.launchWithErrorHandler, labeled "WITHDRAWAL" or
 * "FRESH_TASK". The view model is fetched when the callback fires, not at construction.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.viewmodel.ApiViewModel;
import com.belneno.android.ralberix.viewmodel.LeaderRewardRequest;
import com.belneno.android.ralberix.viewmodel.LeaderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final ChiefApplyActivity activity;
    public final int kind;

    public ActivityAction(ChiefApplyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ChiefApplyActivity activity = this.activity;
        // Any kind other than 0 or 1 falls to the FRESH_TASK request, so kind 2 and kind 7 both
        // send it.
        switch (this.kind) {
            case 0:
                activity.finish();
                return Unit.INSTANCE;
            case 1: {
                LeaderViewModel viewModel = activity.getViewModel();
                ApiViewModel.launchWithErrorHandler(viewModel, new LeaderRewardRequest("WITHDRAWAL", viewModel, null));
                return Unit.INSTANCE;
            }
            default: {
                LeaderViewModel viewModel = activity.getViewModel();
                ApiViewModel.launchWithErrorHandler(viewModel, new LeaderRewardRequest("FRESH_TASK", viewModel, null));
                return Unit.INSTANCE;
            }
        }
    }
}
