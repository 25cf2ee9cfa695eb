/*
 * Runs one store-management action on a captured StoreManageViewModel, chosen by actionId. Ids 0–2
 * reload store info, and ids 0 and 1 reset it first. Ids 3, 4 and 10 show a short toast, then
 * reload the page list from a reset state. Ids 5–7 reset or adjust the page state before loading.
 * Ids 8 and 9 set the loading flag. Ids 11, 12 and any other id reload manager shop info, and only
 * 11 and 12 reset it first. The toast branches share a single toast slot,
 * kotlin.collections.A_2.d.
 */
package com.belneno.android.ralberix.ui.page;

import android.widget.Toast;

import com.belneno.android.ralberix.APP;
import com.belneno.android.ralberix.viewmodel.PageState;
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.LoadState;
import app.util.AppLog;
import util.ContextHolder;

/**
 * Store management callback; {@code actionId} selects which action runs on the view model.
 */
public final class StoreActionCallback implements Function0 {
    public final int actionId;
    public final StoreManageViewModel viewModel;
    public StoreActionCallback(StoreManageViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }
    @Override public Object invoke() {
        Unit u = Unit.INSTANCE;
        StoreManageViewModel vm = viewModel;
        switch (actionId) {
            case 0: {
                vm.resetStoreInfoState();
                // The reset runs before the load so the load starts from cleared store info; ids 0
                // and 1 behave the same.
                StoreManageViewModel.loadStoreInfo$default(vm, true, 2);
                return u;
            }
            case 1: {
                vm.resetStoreInfoState();
                StoreManageViewModel.loadStoreInfo$default(vm, true, 2);
                return u;
            }
            case 2:
                // Unlike ids 0 and 1, this reload passes false and keeps the current store info
                // state.
                StoreManageViewModel.loadStoreInfo$default(vm, false, 2);
                return u;
            case 3: {
                // Cancel the toast still on screen before showing the new one
                Toast previous = kotlin.collections.A_2.d;
                if (previous != null) {
                    previous.cancel();
                }
                APP app = APP.instance;
                // Duration 0 is Toast.LENGTH_SHORT. The context comes from ContextHolder rather
                // than an activity.
                Toast toast = Toast.makeText(ContextHolder.getContext(), "下架成功", 0);
                // The new toast goes into the shared slot so that the next toast branch can cancel
                // it.
                kotlin.collections.A_2.d = toast;
                if (toast != null) {
                    toast.show();
                }
                // The page list is reset before loadNextPage(true), so the list reloads from its
                // reset state after the change the toast reports.
                vm.resetPageState();
                vm.loadNextPage(true);
                return u;
            }
            case 4: {
                Toast previous = kotlin.collections.A_2.d;
                if (previous != null) {
                    previous.cancel();
                }
                APP app = APP.instance;
                Toast toast = Toast.makeText(ContextHolder.getContext(), "下架成功", 0);
                kotlin.collections.A_2.d = toast;
                if (toast != null) {
                    toast.show();
                }
                vm.resetPageState();
                vm.loadNextPage(true);
                return u;
            }
            case 5: {
                vm.resetPageState();
                // The activity type is read after resetPageState, so it is the value left in place
                // by the reset.
                vm.updatePageIndex(vm.getPageState().getCurrentActivityType());
                return u;
            }
            case 6: {
                vm.resetPageState();
                vm.loadNextPage(true);
                return u;
            }
            case 7: {
                // Copies the current page state with LoadState.IDLE among the copy arguments and
                // publishes it before loading, without calling resetPageState.
                PageState state = PageState.copy$default(vm.getPageState(), null, LoadState.IDLE, 0, 1, true, 21);
                vm.pageState.setValue(state);
                vm.loadNextPage(true);
                return u;
            }
            case 8: {
                vm.loading.setValue(false);
                return u;
            }
            case 9: {
                AppLog.info("-----toShow Store pop");
                // Ids 8 and 9 only set the loading flag, to false and true respectively; id 9 also
                // logs.
                vm.loading.setValue(true);
                return u;
            }
            case 10: {
                Toast previous = kotlin.collections.A_2.d;
                if (previous != null) {
                    previous.cancel();
                }
                APP app = APP.instance;
                Toast toast = Toast.makeText(ContextHolder.getContext(), "解除暂停成功", 0);
                kotlin.collections.A_2.d = toast;
                if (toast != null) {
                    toast.show();
                }
                vm.resetPageState();
                vm.loadNextPage(true);
                return u;
            }
            case 11: {
                // Manager shop state is reset before loading; ids 11 and 12 do the same thing.
                vm.resetManagerShopState();
                vm.loadManagerShopInfo(true);
                return u;
            }
            case 12: {
                vm.resetManagerShopState();
                vm.loadManagerShopInfo(true);
                return u;
            }
            default: {
                int flags = StoreManageViewModel.stable;
                // Unknown ids load manager shop info with true but skip the reset that ids 11 and
                // 12 perform.
                vm.loadManagerShopInfo(true);
                return u;
            }
        }
    }
}
