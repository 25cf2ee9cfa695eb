/*
 * Wraps an ApiResult and a numeric id as a no-argument function. invoke switches on the id,
 * forwards the ApiResult to one of thirteen static handlers, and returns whatever that handler
 * returns.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.jvm.functions.Function0;

import network.ApiResult;

public final class ViewModelFactorySupplier implements Function0 {

    /**
     * Ids 0 to 11 each pick their own handler; any other value, such as 12 or -1, falls to the
     * default.
     */
    public final int switchId;
    public final ApiResult owner;

    public ViewModelFactorySupplier(ApiResult owner, int id) {
        this.switchId = id;
        this.owner = owner;
    }

    /**
     * Id 5 calls ApplyToBeLeader.showErrorToast(owner), and id 40 calls
     * BindPlatformPhone.handleBindResult(owner). The id is fixed at construction, so each instance
     * always runs the same handler.
     */
    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0: {
                return BindRealNameAction.showErrorToast(this.owner);
            }
            case 1: {
                return LoadBaomingDetail.handleDetailError(this.owner);
            }
            case 2: {
                return ActivityDetailLoader.create(this.owner);
            }
            case 3: {
                return LocationReporter.showToastResult(this.owner);
            }
            case 4: {
                return ApplyToBeLeader.showResultToast(this.owner);
            }
            case 5: {
                return ApplyToBeLeader.showErrorToast(this.owner);
            }
            case 6: {
                return LeaderRewardRequest.showResultToastCopy(this.owner);
            }
            case 7: {
                return LeaderRewardRequest.showResultToast(this.owner);
            }
            case 8: {
                return PauseActivityLambda.showErrorToast(this.owner);
            }
            case 9: {
                return ViewModelFactoryC.create(this.owner);
            }
            case 10: {
                return RewardReceiveLambda.showReceiveMessage(this.owner);
            }
            case 11: {
                return RefundOrderSuspend.showRefundFailureToast(this.owner);
            }
            // Catches every id outside 0 to 11.
            default: {
                return BindPlatformPhone.handleBindResult(this.owner);
            }
        }
    }
}
