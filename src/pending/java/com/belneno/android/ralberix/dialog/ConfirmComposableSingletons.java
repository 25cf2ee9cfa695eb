package com.belneno.android.ralberix.dialog;

public abstract class ConfirmComposableSingletons {

    /**
     * Built once and shared as a single lambda for the login button.
     */
    public static final androidx.compose.runtime.internal.f wechatLoginButton = new androidx.compose.runtime.internal.f(DialogButtonContent.wechatLoginButton, -787147823, false);
}
