/*
 * Base for paged lists kept in one PullUpListState flow. load checks the subclass's isBusy gate,
 * marks the state LOADING, asks nextPage for the page number, and launches the page loader with a
 * completion callback. Subclasses set the busy and page rules; DefaultListViewModel treats
 * anything but IDLE, or no more pages, as busy and requests currentPage + 1. resetState writes
 * back a copy carrying LoadState.IDLE, which readies the list for a fresh load.
 */
package com.belneno.android.ralberix.viewmodel;

import android.util.Log;

import app.callbacks.DispatchLambda;
import state.LoadState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public abstract class BaseListViewModel extends ApiViewModel {

    public static final int version = 0;
    public final String logTag = "$$" + this.getClass().getSimpleName() + "$$";
    /**
     * Single source of list state, starting from a new PullUpListState; load, resetState and the
     * default gate all read it or CAS on it.
     */
    public final MutableStateFlow<PullUpListState> stateFlow = StateFlowKt.MutableStateFlow(new PullUpListState());

    /**
     * Read-only view of stateFlow for observers; writes go through stateFlow only.
     */
    public final StateFlow<PullUpListState> stateFlowReadonly = FlowKt.asStateFlow(this.stateFlow);

    /** The list state, as the page loaders read it. */
    public final MutableStateFlow<PullUpListState> getListState() {
        return this.stateFlow;
    }

    /**
     * Gate that load consults first; while it returns true, load does nothing.
     */
    public abstract boolean isBusy();

    public final void load(Function1 onResult) {
        Object value;
        kotlinx.coroutines.flow.MutableStateFlow $this$update$iv;
        PullUpListState currentState = (PullUpListState)this.stateFlow.getValue();
        String msg = "load: currentState.loadState = " + currentState.loadState + ", currentState.hasMore = " + currentState.hasMore;
        Log.i(this.logTag, msg);
        // The gate runs before the state is marked LOADING, so a call made while a load is in
        // flight returns here.
        if (this.isBusy()) {
            return;
        }
        // compare-and-set until the state update sticks
        do {
            $this$update$iv = this.stateFlow;
        } while (!$this$update$iv.compareAndSet(value = $this$update$iv.getValue(), PullUpListState.copy$default(currentState = (PullUpListState)value, null, LoadState.LOADING, false, 0, 125)));
        // Read after the CAS. Under the default rule, currentPage 2 gives request page 3.
        int requestPage = this.nextPage();
        // The completion callback is built with code 0x1C and goes to launchRequest together with
        // the loader.
        DispatchLambda onComplete = new DispatchLambda(this, 0x1C);
        this.launchRequest(new LoadPageLambda(onResult, this, requestPage, null), onComplete);
    }

    /**
     * Page number to request next; load reads it once per call, after LOADING is set.
     */
    public abstract int nextPage();

    /** Back to the first page: resetState (ResultLauncherCallback kinds 27 and 29, before a reload). */
    public final void resetPaging() {
        this.resetState();
    }

    /** Loads the next page with the given page loader (a suspend block, a Function1 when compiled): load. */
    public final void launchPage(Object pageLoader) {
        this.load((Function1) pageLoader);
    }

    /**
     * Overridable. The CAS loop retries until a copy carrying LoadState.IDLE and true lands, even
     * if another thread changes the state in the meantime.
     */
    public void resetState() {
        kotlinx.coroutines.flow.MutableStateFlow $this$update$iv;
        Object value;
        do {
            $this$update$iv = this.stateFlow;
        } while (!$this$update$iv.compareAndSet(value = $this$update$iv.getValue(), PullUpListState.copy$default((PullUpListState)value, null, LoadState.IDLE, true, 0, 41)));
    }

    public static class DefaultListViewModel extends BaseListViewModel {

        @Override
        public final boolean isBusy() {
            PullUpListState current = (PullUpListState)this.stateFlow.getValue();
            // Busy while the load is not IDLE or hasMore is false. LOADING gives true, IDLE with
            // hasMore false gives true, and IDLE with hasMore true gives false.
            return current.loadState != LoadState.IDLE || !current.hasMore;
        }

        @Override
        public final int nextPage() {
            // One past the stored page: currentPage 0 requests page 1.
            return ((PullUpListState)this.stateFlow.getValue()).currentPage + 1;
        }
    }
}
