/*
 * Applies a scan API result to the scan view model's observable fields, then returns Unit.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

/**
 * The scan result helper of ViewModelActionLambda 3 (no caller builds that kind yet): stores the result in the view model, clears loading, and hands the data to the callback on success or keeps the message as the error.
 */
public final class ScanOrderAction {
    private ScanOrderAction() {
    }

    public static Object handleScanResult(ScanOrderViewModel viewModel, ApiResult result, Function1 callback) {
        // Loading is cleared first and on both paths, so it is never left on after a result
        // arrives.
        viewModel.loading.setValue(Boolean.FALSE);
        if (result.isSuccess()) {
            viewModel.scanResult.setValue(result.getData());
            callback.invoke(result.getData());
        } else {
            // On failure scanResult and the callback are left untouched; only the message goes to
            // error.
            viewModel.error.setValue(result.getMessage());
        }
        return Unit.INSTANCE;
    }
}
