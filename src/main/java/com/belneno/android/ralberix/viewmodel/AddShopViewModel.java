/*
 * Holds the add-shop page state in a MutableStateFlow of AttendantUiState that starts with both
 * fields null, and exposes it read-only through asStateFlow for collectors.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 添加门店页面的 ViewModel，
 * 以 `StateFlow` 暴露 `AttendantUiState`。
 */
public final class AddShopViewModel extends ApiViewModel {

    /** TAG 日志标识符. */
    public final String tag;

    /** 添加门店页面状态. */
    public final MutableStateFlow<AttendantUiState> addShopState;

    /** 只读访问flow. */
    public final StateFlow<AttendantUiState> addShopStateFlow;

    public static final int stable = 0;

    public AddShopViewModel() {
        // A fixed literal, unlike TaggedViewModel, which builds its tag from the class name.
        tag = "$$$AddShop2ViewModel$$";

        MutableStateFlow<AttendantUiState> state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
                new AttendantUiState(null, null)
        );
        this.addShopState = state;

        this.addShopStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(state);
    }
}
