/*
 * Keeps one ComposableLambdaImpl, built at class load, that wraps DialogButtonText.KnownLabel for
 * shared reuse.
 */
package com.belneno.android.ralberix.ui.dialog;

public abstract class AlertDialogSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda knownLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(-324534346, false, DialogButtonText.KnownLabel);
}
