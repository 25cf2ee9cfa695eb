/*
 * Keeps the shop detail page's state in three parts: a Compose state of ShopUiState, a flag for a
 * shop with no platform, and a MutableStateFlow of WithDrawOrderWrapper with a read-only view.
 * loadShops, and its alias fetch, start WithDrawListLoadLambda through launchTracked. resetUiState
 * writes back the values 1, IDLE and true from the initial ShopUiState.
 */
package com.belneno.android.ralberix.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import state.LoadState;

/**
 * 门店详情页的 ViewModel。
 *
 * 该类型维护详情页的加载状态，并以状态流向 UI 提供 `WithDrawOrderWrapper` 数据。
 */
public final class ShopDetailViewModel extends ApiViewModel {
    public final MutableState<ShopUiState> uiState;
    /** True when the shown shop has no platform (DeferredAction kind 5 sets it). */
    public final MutableState<Boolean> platformMissing = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableStateFlow eventState;

    /** eventState 的只读视图. */
    public final StateFlow<WithDrawOrderWrapper> eventStateFlow;
    public static final int stable = 0;

    public ShopDetailViewModel() {
        // Starts at 1, IDLE, an empty string, an empty list and true.
        this.uiState = androidx.compose.runtime.c_2.o(
                new ShopUiState(1, LoadState.IDLE, "", EmptyList.INSTANCE, true)
        );

        // Holds a wrapper around an empty list until a load writes a new value.
        this.eventState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
                new WithDrawOrderWrapper(EmptyList.INSTANCE)
        );
        this.eventStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.eventState);
    }

    public final void loadShops(boolean isRefresh) {
        loadShops(this, isRefresh);
    }

    public static void loadShops(ShopDetailViewModel viewModel, boolean isRefresh) {
        // Each call starts WithDrawListLoadLambda with 0L, the refresh flag and an empty string,
        // with CallbackAdapter(viewModel, 9) as the second callback. Unlike the loaders of
        // StoreManageViewModel, no load-state check comes first.
        viewModel.launchTracked(
                new WithDrawListLoadLambda(0L, viewModel, isRefresh, "", null),
                (kotlin.jvm.functions.Function1) new CallbackAdapter(viewModel, 9)
        );
    }

    /** loadShops under the name activity.DeferredAction kind 17 calls it by. */
    public static void fetch(ShopDetailViewModel viewModel, boolean isRefresh) {
        loadShops(viewModel, isRefresh);
    }

    public final ShopUiState getUiState() {
        return (ShopUiState)this.uiState.getValue();
    }

    public final void resetUiState() {
        // Passes 1, IDLE and true to copy$default together with mask 38, which decides which
        // fields come from the current state.
        this.uiState.setValue(
                ShopUiState.copy$default(
                        this.getUiState(),
                        1,
                        null,
                        true,
                        LoadState.IDLE,
                        38
                )
        );
    }
}
