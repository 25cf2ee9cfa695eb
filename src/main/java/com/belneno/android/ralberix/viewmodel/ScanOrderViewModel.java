/*
 * Keeps a scanned order's result, a count, an error and a loading flag in observable holders, plus
 * the raw input text.
 */
package com.belneno.android.ralberix.viewmodel;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.entity.ScanOrderResult;

public final class ScanOrderViewModel extends ApiViewModel {

    public static final int version = 0;
    public final MutableState scanResult = c_2.o(null);

    public final MutableState count = c_2.o(0);

    public final MutableState error = c_2.o(null);

    public final MutableState loading = c_2.o(false);

    /**
     * A plain field, not an observable holder, so changing it does not notify readers.
     */
    public String input = "";

    /**
     * Null until a result is stored.
     */
    public final ScanOrderResult getScanResult() {
        return (ScanOrderResult)this.scanResult.getValue();
    }
}
