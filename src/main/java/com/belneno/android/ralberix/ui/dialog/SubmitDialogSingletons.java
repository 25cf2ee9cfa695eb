/*
 * Keeps one ComposableLambdaImpl, built at class load, that wraps
 * DialogButtonText.ConfirmChangeLabel for shared reuse.
 */
package com.belneno.android.ralberix.ui.dialog;

public abstract class SubmitDialogSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda confirmChangeLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2103926428, false, DialogButtonText.ConfirmChangeLabel);
}
