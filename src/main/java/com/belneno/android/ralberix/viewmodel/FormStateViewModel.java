package com.belneno.android.ralberix.viewmodel;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.MutableState;

public final class FormStateViewModel extends BaseListViewModel.DefaultListViewModel {

    public static final int version = 0;
    /**
     * Starts at -1, below any valid list index, so no entry begins selected.
     */
    public final MutableState<Integer> selectedIndex = c_2.o(-1);

    public final MutableState text = c_2.o("");

    public final MutableState rating = c_2.o(0.0);

    public final MutableState visible = c_2.o(true);

    /** True while the withdraw page lists nothing (WithdrawEmptyStateCoroutine sets it): the page shows only the withdraw form. */
    public final MutableState<Boolean> only = c_2.o(false);

    /** The refund request's order and amount (RefundOrderSuspend sends them). */
    public final MutableState<String> payOrderId = c_2.o("");

    public final MutableState<String> refundMoney = c_2.o("");

    /** The refund's payout method ("" until one is picked) and amount, as the withdraw page reads them. */
    public final MutableState<String> selectedMethod = c_2.o("");

    public final MutableState<Double> refundAmount = c_2.o(null);
}
