/*
 * Composable body that draws the coupon search list from a MutableState holding a PullUpListState.
 * On each composition it reads items, loadState and hasMore. It keeps one SearchKeywordCoroutine
 * per view model in the composer's remembered slot. These go, with a CouponItemContent row builder
 * and the LazyListState from the constructor, to AppListKt.ItemList.
 */
package com.belneno.android.ralberix.activity;
import com.belneno.android.ralberix.ui.list.AppListKt;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.ui.list.ListStatesKt;
import com.belneno.android.ralberix.viewmodel.PullUpListState;
import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.LoadState;

public final class ListContent implements Function2 {
    public final Context context;
    public final MutableState uiState;
    public final CouponSearchViewModel viewModel;
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public ListContent(MutableState uiState, CouponSearchViewModel viewModel, androidx.compose.foundation.lazy.LazyListState listState, Context context) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.listState = listState;
        this.context = context;
    }

    @Override
    public Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        int changedFlags = ((Number) changed).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer is
        // skipping; flags ending in 3 or 0 always redraw.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState uiState = this.uiState;
            // The state is read three times; every read is of the same PullUpListState, which
            // must be non-null.
            List items = ((PullUpListState) uiState.getValue()).items;
            LoadState loadState = ((PullUpListState) uiState.getValue()).loadState;
            boolean loading = ((PullUpListState) uiState.getValue()).hasMore;
            // The replace group brackets the remembered value so its slot stays in a fixed place
            // in the composition.
            composer.startReplaceGroup(-978735416);
            CouponSearchViewModel viewModel = this.viewModel;
            // Remembered action is rebuilt only when the view model instance changes
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object searchAction = composer.rememberedValue();
            if (viewModelChanged || searchAction == androidx.compose.runtime.m_2.a) {
                // A new coroutine object is built only on first composition or after the view
                // model instance changes; otherwise the stored one is passed on, so ItemList gets
                // the same Function1.
                searchAction = new SearchKeywordCoroutine(viewModel, null);
                composer.updateRememberedValue(searchAction);
            }

            composer.endReplaceGroup();
            // Rows come from a CouponItemContent over the same view model and context, and the
            // LazyListState given to the constructor is passed on, so the scroll position lives
            // with the caller.
            AppListKt.ItemList(items, loadState, loading, (Function1) searchAction, null, null, androidx.compose.runtime.internal.g.e(-2013897160, new CouponItemContent(viewModel, this.context), composer), null, null, null, null, null, this.listState, false, null, false, composer, 1572864, 0, 61360);
        }

        return Unit.INSTANCE;
    }
}
