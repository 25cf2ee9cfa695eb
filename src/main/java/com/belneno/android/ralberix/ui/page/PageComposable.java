/*
 * Holds one shared composable lambda that renders PermissionDialogContent. The instance is created
 * once, when the class loads.
 */
package com.belneno.android.ralberix.ui.page;

public abstract class PageComposable {
    public static final androidx.compose.runtime.internal.ComposableLambda permissionDialogLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1604524841, false, PermissionDialogContent.INSTANCE);
}
