/*
 * Keeps one ComposableLambdaImpl, built at class load, that wraps
 * DialogButtonText.ConfirmSupplementLabel for shared reuse.
 */
package com.belneno.android.ralberix.ui.dialog;

public abstract class DeleteDialogSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda confirmSupplementLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(-598114706, false, DialogButtonText.ConfirmSupplementLabel);
}
