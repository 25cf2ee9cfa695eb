/*
 * Binds an ApiResult and two Function0 callbacks to an id; invoke hands all three to one of four
 * static handlers chosen by that id and returns its result.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.jvm.functions.Function0;

import network.ApiResult;

public final class ViewModelSupplier implements Function0 {

    /**
     * Ids 0 to 2 pick their own handler; every other id, such as 3 or -1, runs
     * DeleteOrderAction.handleDeleteResult.
     */
    public final int switchId;
    public final Function0 first;
    public final ApiResult owner;
    public final Function0 second;

    /**
     * Stores the arguments unchecked, so a null owner or callback reaches the handler as it is.
     */
    public ViewModelSupplier(ApiResult owner, Function0 first, Function0 second, int id) {
        this.switchId = id;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0: {
                return SubmitFeedback.handleFeedbackResult(this.owner, this.first, this.second);
            }
            case 1: {
                return DualCallbackAction.create(this.owner, this.first, this.second);
            }
            case 2: {
                return PairedCallbackAction.create(this.owner, this.first, this.second);
            }
            default: {
                return DeleteOrderAction.handleDeleteResult(this.owner, this.first, this.second);
            }
        }
    }
}
