/*
 * Returns one reading of a captured LazyListState each time it is invoked, with the mode fixed at
 * construction choosing which; primitive results come back boxed as Object.
 */
package com.belneno.android.ralberix;

import androidx.compose.foundation.lazy.LazyListState;

import com.belneno.android.ralberix.ui.list.LoadMoreCollector2;
import com.belneno.android.ralberix.ui.list.LoadMoreEffect;
import com.belneno.android.ralberix.ui.page.ScrollProgressCollector;

import kotlin.jvm.functions.Function0;

public final class LazyListAction implements Function0 {
    public final int mode;
    public final LazyListState listState;

    public LazyListAction(LazyListState lazyListState, int i) {
        this.mode = i;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // True once the first visible item index is 3 or more: index 2 gives false, index
                // 3 gives true.
                if (this.listState.getFirstVisibleItemIndex() > 2) {
                    return true;
                }
                return false;
            case 1:
                return Integer.valueOf(this.listState.getFirstVisibleItemIndex());
            case 2:
                return LoadMoreEffect.getLayoutInfo(this.listState);
            case 3:
                return LoadMoreCollector2.layoutInfoOf(this.listState);
            case 4:
                // Mode 4 returns the state object itself.
                return this.listState;
            case 5:
                return Integer.valueOf(this.listState.getFirstVisibleItemScrollOffset());
            default:
                // Modes 2, 3 and any value above 5 delegate to helpers in other classes that take
                // the same state.
                return ScrollProgressCollector.layoutInfoOf(this.listState);
        }
    }
}
