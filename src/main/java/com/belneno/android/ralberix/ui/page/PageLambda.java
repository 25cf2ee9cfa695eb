/*
 * One class serves two composable calls, chosen by kind. The first constructor sets kind 0 and
 * replays ActivityPagesKt.StepItem; the second sets kind 1 and replays
 * OrderPageKt.OrderListContent. Fields are typed loosely as Object or Serializable so both
 * argument sets fit, and invoke casts them back according to kind. The field names match the
 * second set, so for StepItem, modifier holds a String, statistics a Step, items and pagerState
 * two Uris, and viewModel and callback two Function1s.
 */
package com.belneno.android.ralberix.ui.page;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.belneno.android.ralberix.entity.OrderStatistics;
import com.belneno.android.ralberix.entity.Step;
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2;
import com.belneno.android.ralberix.viewmodel.SignUpViewModel;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageLambda implements Function2 {
    public final int kind;
    public final Object modifier;
    public final Serializable statistics;
    public final Object items;
    public final Object pagerState;
    public final Object viewModel;
    public final Object callback;
    public final String title;
    public final int changed;

    /**
     * Kind 0 (StepItem): title gets the first String and modifier the second. The two Function1
     * callbacks go into viewModel and callback, in that order.
     */
    public PageLambda(String s, String s2, Step step, Uri uri, Uri uri2, Function1 function1, Function1 function12, int changed) {
        this.kind = 0;
        this.title = s;
        this.modifier = s2;
        this.statistics = step;
        this.items = uri;
        this.pagerState = uri2;
        this.viewModel = function1;
        this.callback = function12;
        this.changed = changed;
    }

    /**
     * Kind 1 (OrderListContent): signUpViewModel is stored in the callback field, while
     * orderListViewModel2 goes into viewModel.
     */
    public PageLambda(Modifier modifier, OrderStatistics orderStatistics, List list, androidx.compose.foundation.pager.PagerState d2, OrderListViewModel2 orderListViewModel2, SignUpViewModel signUpViewModel, String title, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.statistics = orderStatistics;
        this.items = list;
        this.pagerState = d2;
        this.viewModel = orderListViewModel2;
        this.callback = signUpViewModel;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The constructors only ever set 0 or 1, and 0 lands in the default branch. If a field's
        // runtime type does not match the branch, the cast throws ClassCastException when invoke
        // runs.
        switch (this.kind) {
            default: {
                Composer composer = (Composer) o;
                ((Number) o2).intValue();
                // Both branches OR bit 0 into the stored changed flags and pass the result through
                // c_2.w before calling the target.
                int i = androidx.compose.runtime.c_2.w(changed | 1);
                Function1 function1 = (Function1) this.viewModel;
                Function1 function12 = (Function1) this.callback;
                String s = this.title;
                String s2 = (String) this.modifier;
                Step step = (Step) this.statistics;
                Uri uri = (Uri) this.items;
                Uri uri2 = (Uri) this.pagerState;
                // Arguments are passed back in the order the first constructor stored them. For
                // example, viewModel becomes StepItem's first Function1 and callback its second.
                ActivityPagesKt.StepItem(s, s2, step, uri, uri2, function1, function12, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                ((Number) o2).intValue();
                int i = androidx.compose.runtime.c_2.w(changed | 1);
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.callback;
                String s = this.title;
                Modifier modifier = (Modifier) this.modifier;
                OrderStatistics orderStatistics = (OrderStatistics) this.statistics;
                List list = (List) this.items;
                androidx.compose.foundation.pager.PagerState d2 = (androidx.compose.foundation.pager.PagerState) this.pagerState;
                OrderListViewModel2 orderListViewModel2 = (OrderListViewModel2) this.viewModel;
                // callback is cast to SignUpViewModel and viewModel to OrderListViewModel2,
                // mirroring the second constructor's assignments. If those are swapped in one
                // place but not the other, the casts fail.
                OrderPageKt.OrderListContent(modifier, orderStatistics, list, d2, orderListViewModel2, signUpViewModel, s, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
