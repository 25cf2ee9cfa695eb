package com.belneno.android.ralberix.viewmodel;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.s0_2;

import com.belneno.android.ralberix.entity.ScanOrderResult;

public final class ScanOrderViewModel extends ApiViewModel {

    public static final int version = 0;
    /**
     * Null until a scan result arrives, so getScanResult can return null.
     */
    public final s0_2 scanResult = c_2.o(null);

    public final s0_2 count = c_2.o(0);

    public final s0_2 error = c_2.o(null);

    public final s0_2 loading = c_2.o(false);

    /**
     * A plain field, not observable state, so changes here do not trigger recomposition.
     */
    public String input = "";

    public final ScanOrderResult getScanResult() {
        return (ScanOrderResult)this.scanResult.getValue();
    }
}
