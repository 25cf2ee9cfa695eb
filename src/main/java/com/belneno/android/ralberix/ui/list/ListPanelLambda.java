/*
 * Replays a call to AppListKt.ItemList with sixteen captured arguments. They are the items as a
 * plain List, the load state, the refresh switch, the load-more and refresh callbacks, the title
 * and five composable slots (header, item, footer, empty, error). The rest are the modifier, the
 * scroll state, the load-more switch, the empty message and an enabled flag. invoke forwards them
 * after the composer, followed by three flag words. The changed value it receives is only cast to
 * Integer.
 */
package com.belneno.android.ralberix.ui.list;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.LoadState;

public final class ListPanelLambda implements Function2 {
    public final Function0 $onRefresh;

    public final String $title;

    public final Modifier $modifier;

    public final androidx.compose.runtime.internal.ComposableLambda $errorSlot;
    public final androidx.compose.runtime.internal.ComposableLambda $footerSlot;

    public final boolean $enableLoadMore;

    public final LazyListState $listState;

    public final List $items;

    public final androidx.compose.runtime.internal.ComposableLambda $itemSlot;
    public final androidx.compose.runtime.internal.ComposableLambda $headerSlot;

    public final androidx.compose.runtime.internal.ComposableLambda $emptySlot;

    public final Function1 $onLoadMore;

    public final boolean $enableRefresh;

    public final boolean $isEnabled;

    /**
     * Of the three flag words, only $changed has bit 1 ORed in before forwarding. $changed1 goes
     * through c_2.w as is, and $changed2 is passed raw.
     */
    public final int $changed;

    public final int $changed1;

    public final LoadState $loadState;
    public final String $emptyMessage;

    public final int $changed2;

    /**
     * The slots arrive in header, item, footer, empty, error order. This order is kept in the
     * forwarded call even though the fields are declared in a different order.
     */
    public ListPanelLambda(List items,
            LoadState loadState,
            boolean enableRefresh,
            Function1 onLoadMore,
            Function0 onRefresh,
            String title,
            androidx.compose.runtime.internal.ComposableLambda headerSlot,
            androidx.compose.runtime.internal.ComposableLambda itemSlot,
            androidx.compose.runtime.internal.ComposableLambda footerSlot,
            androidx.compose.runtime.internal.ComposableLambda emptySlot,
            androidx.compose.runtime.internal.ComposableLambda errorSlot,
            Modifier modifier,
            LazyListState listState,
            boolean enableLoadMore,
            String emptyMessage,
            boolean isEnabled,
            final int changed,
            final int changed1,
            final int changed2
    ) {
        super();
        this.$items = items;
        this.$loadState = loadState;
        this.$enableRefresh = enableRefresh;
        this.$onLoadMore = onLoadMore;
        this.$onRefresh = onRefresh;
        this.$title = title;
        this.$headerSlot = headerSlot;
        this.$itemSlot = itemSlot;
        this.$footerSlot = footerSlot;
        this.$emptySlot = emptySlot;
        this.$errorSlot = errorSlot;
        this.$modifier = modifier;
        this.$listState = listState;
        this.$enableLoadMore = enableLoadMore;
        this.$emptyMessage = emptyMessage;
        this.$isEnabled = isEnabled;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    @Override
    public Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Argument order mirrors the constructor exactly. There are three booleans, two callbacks
        // and five slots of the same type, so a swapped pair would still compile and silently
        // misroute content. Keep both lists in step.
        AppListKt.ItemList(
                this.$items,
                this.$loadState,
                this.$enableRefresh,
                this.$onLoadMore,
                this.$onRefresh,
                this.$title,
                this.$headerSlot,
                this.$itemSlot,
                this.$footerSlot,
                this.$emptySlot,
                this.$errorSlot,
                this.$modifier,
                this.$listState,
                this.$enableLoadMore,
                this.$emptyMessage,
                this.$isEnabled,
                composer,
                androidx.compose.runtime.c_2.w(this.$changed | 1),
                androidx.compose.runtime.c_2.w(this.$changed1),
                this.$changed2
        );
        return kotlin.Unit.INSTANCE;
    }
}
