/*
 * Paged list with the default busy and next-page rules that loads pages through
 * LoadMoreIncomeSuspend. Next to the list it keeps a separate SalesSummary flow, exposed
 * read-only. refresh resets and then loads, and countFlow derives the item count from this view
 * model.
 */
package com.belneno.android.ralberix.viewmodel;

import android.util.Log;

import app.callbacks.DispatchLambda;
import state.LoadState;

public final class OrderListViewModel extends BaseListViewModel.DefaultListViewModel {

    public static final int version = 0;
    /**
     * Separate from the list state; it starts as a new SalesSummary and has its own read-only view
     * below.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new SalesSummary());
    public final kotlinx.coroutines.flow.StateFlow stateFlowReadonly2 = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.stateFlow2);
    /** The number of loaded list items, as the invite page reads it. */
    public final kotlinx.coroutines.flow.StateFlow<Integer> countFlow = ListCountFlows.itemCountFlow(this);

    /** Reloads from the first page (the invite page's lists when the signed-in user changes). */
    public final void refresh() {
        this.resetState();
        // Resets before loading; otherwise the busy check would skip the reload during a load or
        // after the last page.
        this.loadMore();
    }

    public final void loadMore() {
        Object value;
        kotlinx.coroutines.flow.MutableStateFlow $this$update$iv;
        PullUpListState currentState = (PullUpListState)this.stateFlow.getValue();
        String msg = "loadMore: currentState.loadState = " + currentState.loadState + ", currentState.hasMore = " + currentState.hasMore;
        Log.i(this.logTag, msg);
        if (this.isBusy()) {
            return;
        }
        // compare-and-set until the state update sticks
        do {
            $this$update$iv = this.stateFlow;
        } while (!$this$update$iv.compareAndSet(value = $this$update$iv.getValue(), PullUpListState.copy$default(currentState = (PullUpListState)value, null, LoadState.LOADING, false, 0, 125)));
        // With currentPage 4 this requests page 5, and the number is passed to
        // LoadMoreIncomeSuspend.
        int requestPage = this.nextPage();
        // Completion code 0x1B differs from the codes the sibling list view models use.
        DispatchLambda onComplete = new DispatchLambda(this, 0x1B);
        this.launchRequest(new LoadMoreIncomeSuspend(this, requestPage, null), onComplete);
    }
}
