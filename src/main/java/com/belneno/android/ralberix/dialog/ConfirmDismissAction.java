/*
 * Supplies the two button actions for a ConfirmDialog. Variant 0 confirms and then closes the
 * dialog, and any other value only closes it.
 */
package com.belneno.android.ralberix.dialog;

import kotlin.jvm.functions.Function0;

public final class ConfirmDismissAction implements Function0 {
    public final int variant;
    public final ConfirmDialog dialog;

    public ConfirmDismissAction(ConfirmDialog confirmDialog, int variant) {
        this.variant = variant;
        this.dialog = confirmDialog;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    ConfirmDialog confirmDialog = this.dialog;
                    // The callback runs before dismiss. If it throws, dismiss is never reached and
                    // the dialog stays open.
                    confirmDialog.onConfirm.invoke();
                    confirmDialog.dismiss();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                this.dialog.dismiss();
                return kotlin.Unit.INSTANCE;
        }
    }
}
