/*
 * Calls one of four composables with the same pair of callbacks, chosen by kind: 0 calls
 * ClearDataConfirmDialog, 1 calls ConfirmDialog, 2 calls HomeComposables.ShopImagesSection, and
 * any other kind calls StoreManagementPage.bindLifecycleObserver. Each call gets a fixed value
 * through c_2.w (1, 7, 49 and 1 respectively) rather than the flags given to invoke.
 */
package com.belneno.android.ralberix.ui.dialog;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.ui.page.HomeComposables;
import com.belneno.android.ralberix.ui.page.StoreManagementPage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import cleardata.ClearDataDialogs;
import confirm.ConfirmDialogs;
import kotlin.Unit;

public final class PageContentAction implements Function2 {
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * Only the fourth argument is stored as kind; the two callbacks are kept in the order given
     * and passed in that order to every target.
     */
    public PageContentAction(Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.onConfirm = function0;
        this.onCancel = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                ClearDataDialogs.ClearDataConfirmDialog(this.onConfirm, this.onCancel, composer, androidx.compose.runtime.c_2.w(1));
                return Unit.INSTANCE;
            case 1:
                ConfirmDialogs.ConfirmDialog(this.onConfirm, this.onCancel, composer, androidx.compose.runtime.c_2.w(7));
                return Unit.INSTANCE;
            case 2:
                HomeComposables.ShopImagesSection(this.onConfirm, this.onCancel, composer, androidx.compose.runtime.c_2.w(49));
                return Unit.INSTANCE;
            default:
                // Unlike the other three targets, bindLifecycleObserver takes an extra trailing 0
                // after the flags.
                StoreManagementPage.bindLifecycleObserver(this.onConfirm, this.onCancel, composer, androidx.compose.runtime.c_2.w(1), 0);
                return Unit.INSTANCE;
        }
    }
}
