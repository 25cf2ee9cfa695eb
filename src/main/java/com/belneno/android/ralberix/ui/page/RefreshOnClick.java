/*
 * Click handler that reloads the store management list and then the user data. invoke first resets
 * StoreManageViewModel's paging state, then calls loadNextPage with true. Last, it calls
 * UserViewModel.requestData with a new PagerPageCountProvider built with 16. Because loadNextPage
 * runs after resetPageState, it works from the reset paging state.
 */
package com.belneno.android.ralberix.ui.page;

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;
import com.belneno.android.ralberix.viewmodel.UserViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import pager.PagerPageCountProvider;

public final class RefreshOnClick implements Function0 {
    // Selects the variant; all variants currently do the same refresh.
    public final int index;
    public final StoreManageViewModel viewModel;
    /**
     * Holds a UserViewModel despite the field name; only requestData is called on it.
     */
    public final UserViewModel listViewModel;

    public RefreshOnClick(int i, StoreManageViewModel storeManageViewModel, UserViewModel userViewModel) {
        this.index = i;
        this.viewModel = storeManageViewModel;
        this.listViewModel = userViewModel;
    }

    @Override
    public final Object invoke() {
        // The three case bodies are copies of each other, so a change to the refresh must be made
        // in all of them to keep the variants alike.
        switch (this.index) {
            case 0:
                {
                    StoreManageViewModel storeManageViewModel = this.viewModel;
                    storeManageViewModel.resetPageState();
                    storeManageViewModel.loadNextPage(true);
                    // A new provider is made for each click, and the same object is given for both
                    // requestData parameters.
                    PagerPageCountProvider provider = new PagerPageCountProvider(16);
                    this.listViewModel.requestData(provider, provider);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StoreManageViewModel storeManageViewModel2 = this.viewModel;
                    storeManageViewModel2.resetPageState();
                    storeManageViewModel2.loadNextPage(true);
                    PagerPageCountProvider provider2 = new PagerPageCountProvider(16);
                    this.listViewModel.requestData(provider2, provider2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    StoreManageViewModel storeManageViewModel3 = this.viewModel;
                    storeManageViewModel3.resetPageState();
                    storeManageViewModel3.loadNextPage(true);
                    PagerPageCountProvider provider3 = new PagerPageCountProvider(16);
                    this.listViewModel.requestData(provider3, provider3);
                    return Unit.INSTANCE;
                }
        }
    }
}
