package com.belneno.android.ralberix.ui.dialog;

public abstract class ConfirmDialogSingletons {

    /**
     * Shared label lambda, built once; the key number must stay stable.
     */
    public static final androidx.compose.runtime.internal.f startGuideLabel = new androidx.compose.runtime.internal.f(DialogButtonText.StartGuideLabel, -1135666584, false);
}
