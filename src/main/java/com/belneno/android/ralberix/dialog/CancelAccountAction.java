/*
 * Runs one of three actions for a CancelAccountDialog, chosen by variant. Variant 0 calls the
 * dialog's cancel callback and then dismisses it. Variant 1 shows one fixed toast text and reports
 * TRUE to onConfirmClick, while any other variant shows a different fixed text and reports FALSE.
 * Both toast paths share the static field A_2.d to hold the toast currently shown.
 */
package com.belneno.android.ralberix.dialog;

import android.widget.Toast;

import app.util.AppContextHolder;

import com.belneno.android.ralberix.APP;

import kotlin.jvm.functions.Function0;

public final class CancelAccountAction implements Function0 {
    public final int variant;
    public final CancelAccountDialog dialog;

    public CancelAccountAction(CancelAccountDialog cancelAccountDialog, int variant) {
        this.variant = variant;
        this.dialog = cancelAccountDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CancelAccountDialog cancelAccountDialog = this.dialog;
        switch (i) {
            case 0:
                cancelAccountDialog.onCancelClick.invoke();
                cancelAccountDialog.dismiss();
                break;
            case 1:
                // Any previous toast is cancelled before a new one replaces it in the shared
                // field, so repeated results do not queue several toasts.
                Toast toast = kotlin.collections.A_2.d;
                if (toast != null) {
                    toast.cancel();
                }
                APP app = APP.instance;
                // A duration of 0 is Toast.LENGTH_SHORT.
                kotlin.collections.A_2.d = Toast.makeText(AppContextHolder.getContext(), (CharSequence) "\u6ce8\u9500\u6210\u529f", 0);
                Toast toast2 = kotlin.collections.A_2.d;
                if (toast2 != null) {
                    toast2.show();
                }
                // The result is reported after the toast is shown. This path does not dismiss the
                // dialog itself.
                cancelAccountDialog.onConfirmClick.invoke(Boolean.TRUE);
                break;
            default:
                Toast toast3 = kotlin.collections.A_2.d;
                if (toast3 != null) {
                    toast3.cancel();
                }
                APP app2 = APP.instance;
                kotlin.collections.A_2.d = Toast.makeText(AppContextHolder.getContext(), (CharSequence) "\u6ce8\u9500\u5931\u8d25", 0);
                Toast toast4 = kotlin.collections.A_2.d;
                if (toast4 != null) {
                    toast4.show();
                }
                cancelAccountDialog.onConfirmClick.invoke(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
