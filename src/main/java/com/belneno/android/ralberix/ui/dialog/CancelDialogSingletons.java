/*
 * Keeps one ComposableLambdaImpl, built at class load, that wraps
 * DialogButtonText.ConfirmEditLabel for shared reuse.
 */
package com.belneno.android.ralberix.ui.dialog;

public abstract class CancelDialogSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda confirmEditLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2046801020, false, DialogButtonText.ConfirmEditLabel);
}
