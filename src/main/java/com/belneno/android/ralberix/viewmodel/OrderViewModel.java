package com.belneno.android.ralberix.viewmodel;

/**
 * No members of its own; behaviour comes from the base view model.
 */
public final class OrderViewModel extends ApiViewModel {
    public static final int stableFlag = 0;

    // The order list's state as OrderPageKt's loadOrderState(OrderViewModel, ...) reads it (the order page
    // itself runs on OrderListViewModel2); its load is OrderViewModelMembers.kt's loadPage.
    /** Each order tab's list state, by status filter, created on first request. */
    public final java.util.Map<String, kotlinx.coroutines.flow.MutableStateFlow<PullUpListState>> tabStates = new java.util.HashMap<>();
    /** The order counts of the tabs (order statistics). */
    public final kotlinx.coroutines.flow.MutableStateFlow<com.belneno.android.ralberix.entity.OrderStatistics> orderStatistics =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new com.belneno.android.ralberix.entity.OrderStatistics());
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

    /** The WeChat login answer handler of the login dialog while it shows (registerLoginListener). */
    public Object loginHandler;

    /**
     * The login dialog (LoginDialogKt) listens for the WeChat login answer while it shows: a
     * WeChatLoginHandler registered with EventBus; onSuccess runs after a successful sign-in,
     * onFail on a failed one.
     */
    public final void registerLoginListener(android.content.Context context, kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess, kotlin.jvm.functions.Function0<kotlin.Unit> onFail) {
        unregisterLoginListener();
        loginHandler = new com.belneno.android.ralberix.dialog.WeChatLoginHandler(this, onSuccess, context, onFail);
        org.greenrobot.eventbus.EventBus.getDefault().register(loginHandler);
    }

    /** Stops listening (the login dialog left the screen). */
    public final void unregisterLoginListener() {
        if (loginHandler != null) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(loginHandler);
            loginHandler = null;
        }
    }

    /** Puts a tab back to its first page, ready to load again. */
    public static void resetState(kotlinx.coroutines.flow.MutableStateFlow<PullUpListState> state) {
        OrderViewModelMembersKt.resetOrderTab(state);
    }
}
