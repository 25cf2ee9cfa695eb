/*
 * Keeps one ComposableLambdaImpl, built at class load, that wraps DialogButtonText.StartGuideLabel
 * for shared reuse.
 */
package com.belneno.android.ralberix.ui.dialog;

public abstract class ConfirmDialogSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda startGuideLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1135666584, false, DialogButtonText.StartGuideLabel);
}
