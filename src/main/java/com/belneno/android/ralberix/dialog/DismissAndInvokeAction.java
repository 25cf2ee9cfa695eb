/*
 * Closes a PlanDetailDialog and then runs its onDismiss callback. Every variant value takes this
 * same path.
 */
package com.belneno.android.ralberix.dialog;

import kotlin.jvm.functions.Function0;

public final class DismissAndInvokeAction implements Function0 {
    public final int variant;
    public final PlanDetailDialog dialog;

    public DismissAndInvokeAction(PlanDetailDialog planDetailDialog, int variant) {
        this.variant = variant;
        this.dialog = planDetailDialog;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    PlanDetailDialog planDetailDialog = this.dialog;
                    // dismiss comes first, so the callback runs after the dialog has been asked to
                    // close. An exception thrown by onDismiss therefore cannot keep the dialog
                    // open.
                    planDetailDialog.dismiss();
                    planDetailDialog.onDismiss.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    PlanDetailDialog planDetailDialog = this.dialog;
                    planDetailDialog.dismiss();
                    planDetailDialog.onDismiss.invoke();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
