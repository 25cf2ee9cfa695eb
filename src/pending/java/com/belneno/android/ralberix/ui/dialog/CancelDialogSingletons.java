package com.belneno.android.ralberix.ui.dialog;

public abstract class CancelDialogSingletons {

    /**
     * Shared label lambda, built once; the key number must stay stable.
     */
    public static final androidx.compose.runtime.internal.f confirmEditLabel = new androidx.compose.runtime.internal.f(DialogButtonText.ConfirmEditLabel, -2046801020, false);
}
