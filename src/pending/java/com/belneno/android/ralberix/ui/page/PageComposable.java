package com.belneno.android.ralberix.ui.page;

/**
 * Singleton composable lambda for the permission dialog, under a fixed key.
 */
public abstract class PageComposable {
    public static final androidx.compose.runtime.internal.f permissionDialogLambda = new androidx.compose.runtime.internal.f(PermissionDialogContent.INSTANCE, -1604524841, false);
}
