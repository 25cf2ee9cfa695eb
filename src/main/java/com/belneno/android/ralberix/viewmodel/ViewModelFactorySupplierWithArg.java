/*
 * Binds an ApiResult, a Function0 and a Function1 to an id; invoke passes all three to one of four
 * static handlers chosen by that id.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

public final class ViewModelFactorySupplierWithArg implements Function0 {

    /**
     * Ids 0 to 2 pick their own handler; any other id runs
     * WithdrawPackageCoroutine.handleWithdrawPackage.
     */
    public final int switchId;
    public final ApiResult owner;
    public final Function0 first;
    public final Function1 second;

    public ViewModelFactorySupplierWithArg(ApiResult owner, Function0 first, Function1 second, int id) {
        this.switchId = id;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // For example, id 1 calls ValueCallbackAction.create(owner, first, second) and returns its
        // result.
        switch (switchId) {
            case 0: {
                return ResultCallbackAction.create(this.owner, this.first, this.second);
            }
            case 1: {
                return ValueCallbackAction.create(this.owner, this.first, this.second);
            }
            case 2: {
                return MappedCallbackAction.create(this.owner, this.first, this.second);
            }
            default: {
                return WithdrawPackageCoroutine.handleWithdrawPackage(this.owner, this.first, this.second);
            }
        }
    }
}
