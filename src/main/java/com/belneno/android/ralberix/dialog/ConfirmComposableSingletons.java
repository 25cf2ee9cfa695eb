/*
 * Keeps a single ComposableLambdaImpl, created at class load, so every caller reuses the same
 * DialogButtonContent lambda object.
 */
package com.belneno.android.ralberix.dialog;

public abstract class ConfirmComposableSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda wechatLoginButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-787147823, false, DialogButtonContent.wechatLoginButton);
}
