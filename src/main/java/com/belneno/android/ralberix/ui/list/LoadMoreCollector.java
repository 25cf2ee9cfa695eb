/*
 * Collects LazyListLayoutInfo values and requests the next page when scrolling nears the end. Each
 * emission finds the last visible item. If load-more is enabled and the captured load state is
 * IDLE, it calls the suspending onLoadMore with the collector's continuation. It returns
 * COROUTINE_SUSPENDED when that call suspends, so the flow waits for it. The enable flag and load
 * state are final fields, so this collector never sees a later state.
 */
package com.belneno.android.ralberix.ui.list;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import state.LoadState;

public final class LoadMoreCollector implements FlowCollector {
    /**
     * Both switch branches in emit run identical logic, so classId does not change behavior.
     */
    public final int classId;

    public final boolean $enableLoadMore;

    public final LoadState $loadState;

    public final Function1 $onLoadMore;

    public LoadMoreCollector(boolean enableLoadMore, LoadState loadState, Function1 onLoadMore, final int classId) {
        this.classId = classId;
        this.$enableLoadMore = enableLoadMore;
        this.$loadState = loadState;
        this.$onLoadMore = onLoadMore;
    }

    // Requests the next page once the last visible item is within two items of the end while idle.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0: {
                LazyListLayoutInfo layoutInfo = (LazyListLayoutInfo) value;
                LazyListItemInfo lastVisible = (LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                int index;
                if (lastVisible != null) {
                    index = lastVisible.getIndex();
                } else {
                    // An empty visible list yields index 0, which the check below treats as no
                    // trigger.
                    index = 0;
                }

                Object result = kotlin.Unit.INSTANCE;
                // The last visible index must be nonzero and at least the total minus 2. With 20
                // items, index 18 or 19 triggers and 17 does not. With 2 items, index 1 meets the
                // threshold of 0. A one-item list never triggers because its only index is 0.
                if (index != 0 && index >= layoutInfo.getTotalItemsCount() - 2 && this.$enableLoadMore && this.$loadState == LoadState.IDLE) {
                    Object loadResult = this.$onLoadMore.invoke(continuation);
                    // Any return value other than COROUTINE_SUSPENDED is dropped, and Unit is
                    // returned instead.
                    if (loadResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = loadResult;
                    }
                }
                return result;
            }
            default: {
                LazyListLayoutInfo layoutInfo = (LazyListLayoutInfo) value;
                LazyListItemInfo lastVisible = (LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                int index;
                if (lastVisible != null) {
                    index = lastVisible.getIndex();
                } else {
                    index = 0;
                }

                Object result = kotlin.Unit.INSTANCE;
                if (index != 0 && index >= layoutInfo.getTotalItemsCount() - 2 && this.$enableLoadMore && this.$loadState == LoadState.IDLE) {
                    Object loadResult = this.$onLoadMore.invoke(continuation);
                    if (loadResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = loadResult;
                    }
                }
                return result;
            }
        }
    }
}
