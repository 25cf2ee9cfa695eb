/*
 * Zero-argument action for a store-management tab bar: each kind selects a tab index in the shared
 * MutableIntState and applies a matching StoreManageViewModel update. Kinds 0–3 search by a fixed
 * code string, 4–7 reset page state and set a page index, 8–10 set a status filter, and 11–14 set
 * a search keyword. Any other kind selects tab 0 with status filter 1.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.MutableIntState;

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;

import kotlin.jvm.functions.Function0;

public final class TabSelectAction implements Function0 {
    public final int kind;
    public final MutableIntState tab;
    public final StoreManageViewModel viewModel;

    public TabSelectAction(StoreManageViewModel storeManageViewModel, MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.viewModel = storeManageViewModel;
        this.tab = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StoreManageViewModel storeManageViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // Within each group, a code string or number always pairs with the same tab: kinds
                // 2, 6, 9 and 13 all select tab 2.
                tab.setIntValue(0);
                // Kind 0 searches with an empty string, while kind 11 passes null to
                // updateSearchKeyword for the same tab 0.
                storeManageViewModel.searchStores("");
                break;
            case 1:
                tab.setIntValue(1);
                storeManageViewModel.searchStores("MEI_TUAN");
                break;
            case 2:
                tab.setIntValue(2);
                storeManageViewModel.searchStores("ELE");
                break;
            case 3:
                tab.setIntValue(3);
                storeManageViewModel.searchStores("JD");
                break;
            case 4:
                // Kinds 4–7 map tabs 0–3 to page indices 1, 3, 4 and 5, skipping 2; for kind 6 the
                // tab becomes 2, page state resets and the page index becomes 4.
                tab.setIntValue(0);
                storeManageViewModel.resetPageState();
                storeManageViewModel.updatePageIndex(1);
                break;
            case 5:
                storeManageViewModel.resetPageState();
                tab.setIntValue(1);
                storeManageViewModel.updatePageIndex(3);
                break;
            case 6:
                tab.setIntValue(2);
                storeManageViewModel.resetPageState();
                storeManageViewModel.updatePageIndex(4);
                break;
            case 7:
                tab.setIntValue(3);
                storeManageViewModel.resetPageState();
                storeManageViewModel.updatePageIndex(5);
                break;
            case 8:
                tab.setIntValue(1);
                // Status filters 3–5 match the page indices that kinds 5–7 use for tabs 1–3.
                storeManageViewModel.updateStatusFilter(3);
                break;
            case 9:
                tab.setIntValue(2);
                storeManageViewModel.updateStatusFilter(4);
                break;
            case 10:
                tab.setIntValue(3);
                storeManageViewModel.updateStatusFilter(5);
                break;
            case 11:
                tab.setIntValue(0);
                storeManageViewModel.updateSearchKeyword(null);
                break;
            case 12:
                tab.setIntValue(1);
                storeManageViewModel.updateSearchKeyword("MEI_TUAN");
                break;
            case 13:
                tab.setIntValue(2);
                storeManageViewModel.updateSearchKeyword("ELE");
                break;
            case 14:
                tab.setIntValue(3);
                storeManageViewModel.updateSearchKeyword("JD");
                break;
            default:
                tab.setIntValue(0);
                storeManageViewModel.updateStatusFilter(1);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
