/*
 * Closes a ComposeDialog when invoked: kind 0, kind 1 and every other value all call
 * dialog.dismiss() and return Unit, so kind does not change the outcome.
 */
package com.belneno.android.ralberix.dialog;

import app.compose.ComposeDialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissDialogAction implements Function0 {
    public final int kind;
    public final ComposeDialog dialog;

    public DismissDialogAction(ComposeDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * Any exception thrown by dismiss() propagates out of invoke unchanged.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                dialog.dismiss();
                return Unit.INSTANCE;
            default:
                dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
