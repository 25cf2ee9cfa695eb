/*
 * Click handler that asks the PayViewModel for payment info about one merchant activity. invoke()
 * turns the activity's numeric id into a string and uses index to choose a request type and a
 * callback mode. It then passes both, with a new PayInfoCallback, to requestPayInfo. The three
 * MutableState objects are not read here; they are shared with that callback unchanged.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.entity.MechantActivity;
import com.belneno.android.ralberix.viewmodel.PayViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActivityActionHandler implements Function0 {
    // Selects which activity request invoke() sends.
    public final int index;
    public final PayViewModel viewModel;
    public final MechantActivity activity;
    /**
     * Rebate, inventory and dialog states are forwarded to PayInfoCallback in this order by every
     * branch.
     */
    public final MutableState rebateState;
    public final MutableState inventoryState;
    public final MutableState dialogState;

    public ActivityActionHandler(PayViewModel payViewModel, MechantActivity mechantActivity, MutableState mutableState,
            MutableState mutableState2, MutableState mutableState3, int i) {
        this.index = i;
        this.viewModel = payViewModel;
        this.activity = mechantActivity;
        this.rebateState = mutableState;
        this.inventoryState = mutableState2;
        this.dialogState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Index maps to a request and a callback mode as follows: 0 gives ACTIVITY_REBATE with
        // mode 0, 1 gives ACTIVITY_INVENTORY with mode 3, 2 gives ACTIVITY_REBATE with mode 1, and
        // any other value gives ACTIVITY_INVENTORY with mode 2.
        switch (this.index) {
            case 0:
                {
                    MechantActivity activity = this.activity;
                    String id;
                    // A null activity yields an empty id, so the request is still sent. For
                    // example, an activity whose getId() is 42 sends "42".
                    if (activity == null || (id = Integer.valueOf(activity.getId()).toString()) == null) {
                        id = "";
                    }
                    PayInfoCallback payInfoCallback = new PayInfoCallback(this.rebateState, this.inventoryState, this.dialogState, 0);
                    // Nothing comes back from requestPayInfo into this handler; every branch
                    // returns Unit.INSTANCE once the call is made.
                    this.viewModel.requestPayInfo("ACTIVITY_REBATE", id, payInfoCallback);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MechantActivity activity = this.activity;
                    String id;
                    if (activity == null || (id = Integer.valueOf(activity.getId()).toString()) == null) {
                        id = "";
                    }
                    PayInfoCallback payInfoCallback = new PayInfoCallback(this.rebateState, this.inventoryState, this.dialogState, 3);
                    this.viewModel.requestPayInfo("ACTIVITY_INVENTORY", id, payInfoCallback);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MechantActivity activity = this.activity;
                    String id;
                    if (activity == null || (id = Integer.valueOf(activity.getId()).toString()) == null) {
                        id = "";
                    }
                    // Same rebate request as index 0; only the mode number given to
                    // PayInfoCallback differs.
                    PayInfoCallback payInfoCallback = new PayInfoCallback(this.rebateState, this.inventoryState, this.dialogState, 1);
                    this.viewModel.requestPayInfo("ACTIVITY_REBATE", id, payInfoCallback);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MechantActivity activity = this.activity;
                    String id;
                    if (activity == null || (id = Integer.valueOf(activity.getId()).toString()) == null) {
                        id = "";
                    }
                    // Negative indexes and indexes above 2 also land here, sending the inventory
                    // request with callback mode 2.
                    PayInfoCallback payInfoCallback = new PayInfoCallback(this.rebateState, this.inventoryState, this.dialogState, 2);
                    this.viewModel.requestPayInfo("ACTIVITY_INVENTORY", id, payInfoCallback);
                    return Unit.INSTANCE;
                }
        }
    }
}
