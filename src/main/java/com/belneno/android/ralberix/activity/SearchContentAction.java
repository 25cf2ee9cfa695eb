/*
 * Defers one of two SearchActivity result composables, both driven by the same SearchViewModel.
 * caseId 0 draws ResultListSection, and any other id draws ResultsSection.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import com.belneno.android.ralberix.viewmodel.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchContentAction implements Function2 {
    public final int caseId;
    public final int changed;
    /**
     * The receiver of both branches' calls; the view model is passed to it as the only data
     * argument.
     */
    public final SearchActivity activity;
    public final SearchViewModel viewModel;

    public SearchContentAction(SearchActivity activity, SearchViewModel viewModel, int changed, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        SearchViewModel viewModel = this.viewModel;
        SearchActivity activity = this.activity;
        int changed = this.changed;
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        Integer flagsValue = (Integer) flagsArg;
        // Both branches pass changed with its lowest bit set through c_2.w; for example, changed 2
        // becomes 3 before the conversion.
        int flags = changed | 1;
        switch (caseId) {
            case 0:
                flagsValue.getClass();
                int bodyStability = SearchActivity.$stable;
                activity.ResultListSection(viewModel, composer, c_2.w(flags));
                break;
            default:
                flagsValue.intValue();
                int resultsStability = SearchActivity.$stable;
                activity.ResultsSection(viewModel, composer, c_2.w(flags));
                break;
        }
        return unit;
    }
}
