/*
 * Stores every argument of one ShopActivityList call so the same call can be replayed. Compose
 * invokes it with a Composer when that part of the UI has to be drawn again. Each replay passes
 * the stored values unchanged, together with the stored change flags with the force bit added.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.belneno.android.ralberix.viewmodel.PayViewModel;
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;
import com.belneno.android.ralberix.viewmodel.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import state.LoadState;

public final class PageLazyLambda implements Function2 {
    public final PayViewModel payViewModel;
    public final UserViewModel userViewModel;
    public final StoreManageViewModel storeManageViewModel;
    public final PersistentList items;
    public final int index;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final Function1 onIndexChange;
    public final LoadState loadState;
    public final boolean flag;
    public final Function1 onItemAction;
    public final Function0 onRefresh;
    public final String text;
    /**
     * These are the change flags of the original call. They are kept so that a replay reports the
     * same parameter states.
     */
    public final int changedFlags;

    public PageLazyLambda(PayViewModel payViewModel, UserViewModel userViewModel, StoreManageViewModel storeManageViewModel, PersistentList persistentList, int i2, androidx.compose.foundation.lazy.LazyListState lazyState, Function1 function1, LoadState loadState, boolean z, Function1 function12, Function0 function0, String str, int i3) {
        this.payViewModel = payViewModel;
        this.userViewModel = userViewModel;
        this.storeManageViewModel = storeManageViewModel;
        this.items = persistentList;
        this.index = i2;
        this.listState = lazyState;
        this.onIndexChange = function1;
        this.loadState = loadState;
        this.flag = z;
        this.onItemAction = function12;
        this.onRefresh = function0;
        this.text = str;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored, and the first must be the active Composer.
        Composer composer = (Composer) obj;
        // Adding bit 0 marks the call as forced, so ShopActivityList runs its body instead of
        // skipping, even when its parameters look unchanged.
        int w = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The trailing 0 is the default-argument mask, meaning every parameter is passed
        // explicitly.
        ShopActivityComposables.ShopActivityList(this.payViewModel, this.userViewModel, this.storeManageViewModel, this.items, this.index, this.listState, this.onIndexChange, this.loadState, this.flag, this.onItemAction, this.onRefresh, this.text, composer, w, 0);
        return Unit.INSTANCE;
    }
}
