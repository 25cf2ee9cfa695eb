/*
 * Replays a call to AppListKt.PagedItemList. The constructor captures the persistent item list,
 * load state, refresh flag, click and retry callbacks, item content slot, modifier, scroll state
 * and title, plus two flag words. invoke forwards all of them with the composer it is given. The
 * changed argument passed to invoke is only cast to Integer and otherwise ignored.
 */
package com.belneno.android.ralberix.ui.list;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import state.LoadState;

public final class ListItemsLambda implements Function2 {
    public final Function0 $onRetry;

    public final String $title;
    public final PersistentList $items;

    public final androidx.compose.runtime.internal.ComposableLambda $itemContent;
    public final Modifier $modifier;

    public final LoadState $loadState;

    public final Function1 $onItemClick;

    public final LazyListState $listState;

    /**
     * $changed is forwarded through c_2.w after bit 1 is ORed in. For example, a captured $changed
     * of 6 becomes 7 before the call. $changed1 passes through untouched.
     */
    public final int $changed;

    public final int $changed1;

    public final boolean $enableRefresh;

    /**
     * The constructor's parameter order differs from the field declaration order. Only the
     * constructor order matters to callers, and invoke follows it.
     */
    public ListItemsLambda(PersistentList items,
            LoadState loadState,
            boolean enableRefresh,
            Function1 onItemClick,
            Function0 onRetry,
            androidx.compose.runtime.internal.ComposableLambda itemContent,
            Modifier modifier,
            LazyListState listState,
            String title,
            final int changed,
            final int changed1
            ) {
        super();
        this.$items = items;
        this.$loadState = loadState;
        this.$enableRefresh = enableRefresh;
        this.$onItemClick = onItemClick;
        this.$onRetry = onRetry;
        this.$itemContent = itemContent;
        this.$modifier = modifier;
        this.$listState = listState;
        this.$title = title;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments keep the constructor's order, so both lists must change together whenever
        // PagedItemList's signature changes.
        AppListKt.PagedItemList(
                this.$items,
                this.$loadState,
                this.$enableRefresh,
                this.$onItemClick,
                this.$onRetry,
                this.$itemContent,
                this.$modifier,
                this.$listState,
                this.$title,
                composer,
                androidx.compose.runtime.c_2.w(this.$changed | 1),
                this.$changed1
        );
        return kotlin.Unit.INSTANCE;
    }
}
