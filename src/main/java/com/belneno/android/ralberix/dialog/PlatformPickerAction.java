/*
 * Handles a choice in a DualModeDialog. Kinds 0, 1 and 2 each pass a fixed platform code string to
 * the dialog's onAction Function1 and then dismiss the dialog, while any other kind only dismisses
 * it.
 */
package com.belneno.android.ralberix.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PlatformPickerAction implements Function0 {
    public final int kind;
    public final DualModeDialog dialog;

    public PlatformPickerAction(DualModeDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                DualModeDialog dialog = this.dialog;
                ((Function1) dialog.getOnAction()).invoke("MEI_TUAN");
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                DualModeDialog dialog = this.dialog;
                ((Function1) dialog.getOnAction()).invoke("ELE");
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 2: {
                DualModeDialog dialog = this.dialog;
                ((Function1) dialog.getOnAction()).invoke("JD");
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 2, such as 3 or -1, closes the dialog without calling
            // onAction.
            default:
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
