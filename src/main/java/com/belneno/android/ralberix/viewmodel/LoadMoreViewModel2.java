/*
 * Paged list that keeps the default busy and next-page rules. loadMore launches LoadMoreAction for
 * the next page and finishes with a completion callback, and refresh resets first so the gate
 * reopens.
 */
package com.belneno.android.ralberix.viewmodel;

import android.util.Log;

import app.callbacks.DispatchLambda;
import state.LoadState;

public final class LoadMoreViewModel2 extends BaseListViewModel.DefaultListViewModel {

    public static final int version = 0;

    /** Reloads from the first page (the invite page's lists when the signed-in user changes). */
    public final void refresh() {
        // resetState must come first; otherwise loadMore would stop at the busy check while the
        // state is not IDLE or has no more pages.
        this.resetState();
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
        int requestPage = this.nextPage();
        // Code 0x1A picks this class's completion handling. LoadMoreAction gets the page number,
        // for example 1 when currentPage is 0.
        DispatchLambda onComplete = new DispatchLambda(this, 0x1A);
        this.launchRequest(new LoadMoreAction(this, requestPage, null), onComplete);
    }
}
