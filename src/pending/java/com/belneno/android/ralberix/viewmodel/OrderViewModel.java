package com.belneno.android.ralberix.viewmodel;

/**
 * No members of its own; behaviour comes from the base view model.
 */
public final class OrderViewModel extends ApiViewModel {
    public static final int stableFlag = 0;

    // The order list's state (OrderPageKt.kt); its requests are in OrderViewModelMembers.kt.
    /** Each order tab's list state, by status filter, created on first request. */
    public final java.util.Map<String, kotlinx.coroutines.flow.MutableStateFlow<PullUpListState>> tabStates = new java.util.HashMap<>();
    /** The order counts of the tabs (order statistics). */
    public final kotlinx.coroutines.flow.MutableStateFlow<com.belneno.android.ralberix.entity.OrderStatistics> orderStatistics =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new com.belneno.android.ralberix.entity.OrderStatistics());
    /** The order whose detail sheet was opened last. */
    public final kotlinx.coroutines.flow.MutableStateFlow<com.belneno.android.ralberix.entity.Order> selectedOrder =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /** The status filter and search text of the last page load. */
    public String currentStatus;
    public String currentKeyword;

    /** The list state of the tab [status]. */
    public final kotlinx.coroutines.flow.MutableStateFlow<PullUpListState> getUiState(String status) {
        kotlinx.coroutines.flow.MutableStateFlow<PullUpListState> state = tabStates.get(status);
        if (state == null) {
            state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PullUpListState());
            tabStates.put(status, state);
        }
        return state;
    }

    /** Puts a tab back to its first page, ready to load again. */
    public static void resetState(kotlinx.coroutines.flow.MutableStateFlow<PullUpListState> state) {
        OrderViewModelMembersKt.resetOrderTab(state);
    }

    /** The order page's list state per status tab (getUiState creates each on first use). */
    public final java.util.Map<String, kotlinx.coroutines.flow.MutableStateFlow<PullUpListState>> tabStates = new java.util.HashMap<>();

    /** The order counts per status, as the order page's header reads them. */
    public final kotlinx.coroutines.flow.MutableStateFlow<com.belneno.android.ralberix.entity.OrderStatistics> orderStatistics =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new com.belneno.android.ralberix.entity.OrderStatistics());

    /** Extra order information shown on the cards (none until set). */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> extraInfo = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /** The order whose detail sheet is open. */
    public final kotlinx.coroutines.flow.MutableStateFlow<com.belneno.android.ralberix.entity.Order> selectedOrder = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /** A tab back to its first page, ready to load again (items kept until the new page arrives). */
    public static void resetState(kotlinx.coroutines.flow.MutableStateFlow<PullUpListState> tab) {
        tab.setValue(PullUpListState.copy$default(tab.getValue(), null, state.LoadState.IDLE, true, 1, 9));
    }
}
