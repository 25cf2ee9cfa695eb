/*
 * Routes an API result to one of two callbacks, then returns Unit.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

/**
 * The result helper of ViewModelFactorySupplierWithArg 0 (no caller builds that kind yet), as
 * WithdrawPackageCoroutine.handleWithdrawPackage: a success with data goes to the data callback,
 * anything else runs the failure callback.
 */
public final class ResultCallbackAction {
    private ResultCallbackAction() {
    }

    @SuppressWarnings("unchecked")
    public static Object create(ApiResult result, Function0 onFailure, Function1 onSuccess) {
        // Data is read only on success, so a failed result that still carries data counts as a
        // failure.
        Object data = result.isSuccess() ? result.getData() : null;
        // A success whose data is null also takes the failure path, so onSuccess never receives
        // null.
        if (data != null) {
            onSuccess.invoke(data);
        } else {
            onFailure.invoke();
        }
        return Unit.INSTANCE;
    }
}
