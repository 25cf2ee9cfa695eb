/*
 * Stores the arguments of one ExtractActivity.renderOrderList call: the item list, selected index,
 * lazy list scroll state, selection and retry callbacks, load state, enabled flag, back callback
 * and page title. Each invoke repeats that call on the supplied composer. Keeping the same
 * LazyListState object means a recomposition through this object keeps the list's scroll position.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.LoadState;

public final class ExtractPageContentLambda implements Function2 {
    public final ExtractActivity activity;
    public final List items;
    public final Integer selectedIndex;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final Function1 onItemSelect;
    public final LoadState dataSource;
    public final boolean enabled;
    public final Function1 onRetry;
    public final Function0 onBack;
    public final String pageTitle;
    public final int pageIndex;

    /**
     * selectedBottomTab is accepted but not stored; only pageIndex reaches the call, as its second
     * int argument.
     */
    public ExtractPageContentLambda(ExtractActivity activity, List items2, Integer selectedIndex2, androidx.compose.foundation.lazy.LazyListState listState2, Function1 onItemSelect2, LoadState dataSource2, boolean enabled2, Function1 onRetry2, Function0 onBack2, String pageTitle2, int selectedBottomTab, int pageIndex2) {
        this.activity = activity;
        this.items = items2;
        this.selectedIndex = selectedIndex2;
        this.listState = listState2;
        this.onItemSelect = onItemSelect2;
        this.dataSource = dataSource2;
        this.enabled = enabled2;
        this.onRetry = onRetry2;
        this.onBack = onBack2;
        this.pageTitle = pageTitle2;
        this.pageIndex = pageIndex2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        int stableFlag = ExtractActivity.$stable;
        // The first int argument is always built from the fixed 385, and the second from the
        // captured pageIndex.
        int w = androidx.compose.runtime.c_2.w(385);
        int w2 = androidx.compose.runtime.c_2.w(this.pageIndex);
        ExtractActivity extractActivity = this.activity;
        // The locals only copy fields; they reach renderOrderList in field order: items,
        // selectedIndex, listState, onItemSelect, dataSource, enabled, onRetry, onBack, pageTitle.
        List list = this.items;
        Integer num = this.selectedIndex;
        androidx.compose.foundation.lazy.LazyListState l = this.listState;
        Function1 function1 = this.onItemSelect;
        LoadState loadState = this.dataSource;
        boolean z = this.enabled;
        Function1 function12 = this.onRetry;
        // depthString holds the onBack callback, not a string.
        Function0 depthString = this.onBack;
        String str = this.pageTitle;
        String str2 = str;
        Function0 function0 = depthString;
        Function1 function13 = function12;
        boolean z2 = z;
        LoadState loadState2 = loadState;
        Function1 function14 = function1;
        androidx.compose.foundation.lazy.LazyListState l2 = l;
        Integer num2 = num;
        List list2 = list;
        extractActivity.renderOrderList(list2, num2, l2, function14, loadState2, z2, function13, function0, str2, composer2, w, w2);
        return Unit.INSTANCE;
    }
}
