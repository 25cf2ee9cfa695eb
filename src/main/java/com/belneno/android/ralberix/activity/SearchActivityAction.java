/*
 * Kotlin callbacks tied to one SearchViewModel, with actionType choosing the operation. 0 calls
 * fetch(true, ...) with an ActivityActionFunction(13) callback. 1 and 3 clear the search history.
 * 2 passes LoadSearchRecommend to ApiViewModel.launchWithErrorHandler. Any other value calls
 * FilterViewModel.refreshAll. Every branch returns Unit.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.viewmodel.ApiViewModel;
import com.belneno.android.ralberix.viewmodel.FilterViewModel;
import com.belneno.android.ralberix.viewmodel.LoadSearchRecommend;
import com.belneno.android.ralberix.viewmodel.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import prefs.PrefsHolder;

public final class SearchActivityAction implements Function0 {
    public final int actionType;
    public final SearchViewModel viewModel;

    public SearchActivityAction(SearchViewModel searchViewModel, int i) {
        this.actionType = i;
        this.viewModel = searchViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SearchViewModel searchViewModel = this.viewModel;
        switch (this.actionType) {
            case 0:
                int i = SearchActivity.stabilityVersion;
                int i2 = FilterViewModel.version;
                searchViewModel.fetch(true, new ActivityActionFunction(13));
                return unit;
            case 1:
                int i3 = SearchActivity.stabilityVersion;
                // The in-memory list and the saved "search_history" preference are both reset to
                // empty, so the two stay in step.
                searchViewModel.searchHistory.clear();
                PrefsHolder.put("search_history", "");
                return unit;
            case 2:
                int i4 = SearchActivity.stabilityVersion;
                ApiViewModel.launchWithErrorHandler(searchViewModel, new LoadSearchRecommend(searchViewModel, null));
                return unit;
            case 3:
                int i5 = SearchActivity.stabilityVersion;
                searchViewModel.searchHistory.clear();
                PrefsHolder.put("search_history", "");
                return unit;
            default:
                int i6 = SearchActivity.stabilityVersion;
                FilterViewModel.refreshAll(searchViewModel);
                return unit;
        }
    }
}
