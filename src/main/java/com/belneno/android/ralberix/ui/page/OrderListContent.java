/*
 * Composable content for one page of the order list. invoke reads a PullUpListState from
 * pullUpState. If its items list is empty, it shows EmptyOrdersHint; otherwise it hands items,
 * loadState and hasMore to AppListKt.AppList, together with a load-more action and a ComposeLambda
 * content block. The load-more action, an OrderListLoadMoreAction built from the view model,
 * padding flow, tabs, pager state and keyword, is kept in the composer's remembered slot. It is
 * rebuilt only when one of those inputs changes. The shop name, statistics and sign-up view model
 * are only passed on to the ComposeLambda.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.belneno.android.ralberix.activity.ComposeLambda;
import com.belneno.android.ralberix.entity.OrderStatistics;
import com.belneno.android.ralberix.ui.list.AppListKt;
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2;
import com.belneno.android.ralberix.viewmodel.PullUpListState;
import com.belneno.android.ralberix.viewmodel.SignUpViewModel;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.LoadState;

public final class OrderListContent implements Function2 {
    public final OrderListViewModel2 orderViewModel;
    public final MutableStateFlow padding;
    public final List tabs;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final String keyword;
    public final MutableState pullUpState;
    public final String shopName;
    public final OrderStatistics statistics;
    public final SignUpViewModel signUpViewModel;

    public OrderListContent(OrderListViewModel2 orderListViewModel2, MutableStateFlow mutableStateFlow, List list,
            androidx.compose.foundation.pager.PagerState d_2Var, String str, MutableState mutableState, String str2,
            OrderStatistics orderStatistics, SignUpViewModel signUpViewModel) {
        this.orderViewModel = orderListViewModel2;
        this.padding = mutableStateFlow;
        this.tabs = list;
        this.pagerState = d_2Var;
        this.keyword = str;
        this.pullUpState = mutableState;
        this.shopName = str2;
        this.statistics = orderStatistics;
        this.signUpViewModel = signUpViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // When the low two bits of the changed argument equal 2 and the composer reports it may
        // skip, the whole body is skipped.
        if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each getValue read happens during composition, so this content recomposes when
            // pullUpState is given a new value.
            State listState = this.pullUpState;
            if (((PullUpListState) listState.getValue()).items.isEmpty()) {
                // The empty and non-empty branches use distinct replace-group keys, so switching
                // between them replaces the old content instead of reusing its slots.
                composer.startReplaceGroup(2021146748);
                OrderPageKt.EmptyOrdersHint(composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2021255589);
                List items = ((PullUpListState) listState.getValue()).items;
                LoadState loadState = ((PullUpListState) listState.getValue()).loadState;
                boolean hasMore = ((PullUpListState) listState.getValue()).hasMore;
                composer.startReplaceGroup(-73340502);
                // The non-short-circuit | makes every changed or changedInstance call run on each
                // pass, keeping the composer's record of all five inputs current.
                boolean changed = composer.changedInstance(this.orderViewModel) | composer.changedInstance(this.padding) | composer.changedInstance(this.tabs)
                        | composer.changed(this.pagerState) | composer.changed(this.keyword);
                Object g = composer.rememberedValue();
                // A new action is created and stored when any input changed, or when the
                // remembered value is still m_2.a; otherwise the stored one is reused.
                if (changed || g == androidx.compose.runtime.m_2.a) {
                    g = new OrderListLoadMoreAction(this.orderViewModel, this.padding, this.tabs, this.pagerState,
                            this.keyword, null);
                    composer.updateRememberedValue(g);
                }
                Function1 onLoadMore = (Function1) g;
                composer.endReplaceGroup();
                // Besides the list data and onLoadMore, AppList gets the ComposeLambda built with
                // selector 4 under a fixed key, a list state from O_2.a, and a fixed message
                // string. The trailing integer arguments are passed unchanged.
                AppListKt.AppList(items, loadState, hasMore, onLoadMore, null, null,
                        androidx.compose.runtime.internal.g.e(1621468127,
                        new ComposeLambda(this.shopName, this.keyword, this.statistics, this.orderViewModel,
                        this.signUpViewModel, 4), composer), null, null,
                        null, null, null, androidx.compose.foundation.lazy.O_2.a(0, 0, composer, 3), false,
                        "一个月内暂无更多订单信息", false, composer, 1572864, 24576, 44976);
                // Closes the outer non-empty group; the inner remember group was closed earlier,
                // so every start is paired with its end.
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
