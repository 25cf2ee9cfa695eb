/*
 * Turns a tap on a merchant activity into a payment request, picking one of three request types by
 * the kind it was built with. invoke always sets the captured boolean state to false first, builds
 * a key from the activity, and calls PayViewModel.launchRequest with a RefreshOnClick that
 * receives the same index. A null activity still sends a request, with an empty key.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.entity.MechantActivity;
import com.belneno.android.ralberix.viewmodel.PayViewModel;
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;
import com.belneno.android.ralberix.viewmodel.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityActionCallback implements Function0 {
    /**
     * Chooses the request: 0 sends ACTIVITY_REBATE with the activity id, 1 sends RECHARGE_ACTIVITY
     * with the pay batch number, and any other value sends ACTIVITY_INVENTORY with the activity
     * id.
     */
    public final int kind;
    public final PayViewModel payViewModel;
    public final MechantActivity activity;
    public final MutableState state;
    public final StoreManageViewModel storeManageViewModel;
    public final UserViewModel userViewModel;

    public ActivityActionCallback(PayViewModel payViewModel, MechantActivity mechantActivity, MutableState mutableState, StoreManageViewModel storeManageViewModel, UserViewModel userViewModel, int i) {
        this.kind = i;
        this.payViewModel = payViewModel;
        this.activity = mechantActivity;
        this.state = mutableState;
        this.storeManageViewModel = storeManageViewModel;
        this.userViewModel = userViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is cleared before the request starts, so it is already false however
                // long the request takes or if it fails.
                this.state.setValue(Boolean.FALSE);
                MechantActivity mechantActivity = this.activity;
                // The id is sent as decimal text, so an activity with id 42 sends "42"; with no
                // activity the key is the empty string.
                String valueOf = mechantActivity != null ? Integer.valueOf(mechantActivity.getId()).toString() : "";
                StoreManageViewModel storeManageViewModel = this.storeManageViewModel;
                // RefreshOnClick gets index 0 here, 1 for recharge and 2 for inventory, matching
                // the request type chosen.
                this.payViewModel.launchRequest("ACTIVITY_REBATE", valueOf, new RefreshOnClick(0, storeManageViewModel, this.userViewModel));
                break;
            case 1:
                this.state.setValue(Boolean.FALSE);
                MechantActivity mechantActivity2 = this.activity;
                // Either a missing activity or a missing batch number falls back to the empty
                // string, so launchRequest never receives null here.
                String payBatchNo = mechantActivity2 != null ? mechantActivity2.getPayBatchNo() : null;
                String valueOf2 = payBatchNo != null ? payBatchNo : "";
                StoreManageViewModel storeManageViewModel2 = this.storeManageViewModel;
                this.payViewModel.launchRequest("RECHARGE_ACTIVITY", valueOf2, new RefreshOnClick(1, storeManageViewModel2, this.userViewModel));
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                MechantActivity mechantActivity3 = this.activity;
                String valueOf3 = mechantActivity3 != null ? Integer.valueOf(mechantActivity3.getId()).toString() : "";
                StoreManageViewModel storeManageViewModel3 = this.storeManageViewModel;
                this.payViewModel.launchRequest("ACTIVITY_INVENTORY", valueOf3, new RefreshOnClick(2, storeManageViewModel3, this.userViewModel));
                break;
        }
        return Unit.INSTANCE;
    }
}
