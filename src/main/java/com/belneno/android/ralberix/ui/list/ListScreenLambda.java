/*
 * Replays a call to ListScreens.ListScreen for a screen backed by a BaseListViewModel. The
 * constructor keeps the view model, the item-click and refresh callbacks, the title, the header,
 * footer and item slots, the modifier, the scroll state and the refresh flag. invoke passes them
 * back with the composer it receives, in the same order.
 */
package com.belneno.android.ralberix.ui.list;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.viewmodel.BaseListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListScreenLambda implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda $itemContent;
    public final androidx.compose.runtime.internal.ComposableLambda $footer;
    public final LazyListState $listState;

    public final boolean $enableRefresh;
    public final String $title;
    public final androidx.compose.ui.Modifier $modifier;

    public final androidx.compose.runtime.internal.ComposableLambda $header;

    public final BaseListViewModel $viewModel;

    public final Function0 $onRefresh;

    public final Function1 $onItemClick;

    /**
     * The changed parameter is accepted but never stored, so the flags forwarded later do not
     * depend on it.
     */
    public ListScreenLambda(BaseListViewModel viewModel, Function1 onItemClick, Function0 onRefresh, String title, androidx.compose.runtime.internal.ComposableLambda header, androidx.compose.runtime.internal.ComposableLambda footer, androidx.compose.runtime.internal.ComposableLambda itemContent, androidx.compose.ui.Modifier modifier, LazyListState listState, boolean enableRefresh, final int changed) {
        super();
        this.$viewModel = viewModel;
        this.$onItemClick = onItemClick;
        this.$onRefresh = onRefresh;
        this.$title = title;
        this.$header = header;
        this.$footer = footer;
        this.$itemContent = itemContent;
        this.$modifier = modifier;
        this.$listState = listState;
        this.$enableRefresh = enableRefresh;
    }

    @Override
    public Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are c_2.w applied to the constant 24577 rather than a captured value. Every
        // invocation therefore hands ListScreen the same flag value, whatever call created this
        // lambda. The incoming changed argument is only null-checked.
        ListScreens.ListScreen(
                this.$viewModel,
                this.$onItemClick,
                this.$onRefresh,
                this.$title,
                this.$header,
                this.$footer,
                this.$itemContent,
                this.$modifier,
                this.$listState,
                this.$enableRefresh,
                composer,
                androidx.compose.runtime.c_2.w(24577)
        );
        return kotlin.Unit.INSTANCE;
    }
}
