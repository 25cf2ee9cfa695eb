/*
 * Holds one shared Compose lambda around the LocationPermissionDialogContent singleton; it is
 * built once when the class loads, so every composition reuses the same object.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsA {
    public static final ComposableLambdaImpl composableLambda;

    static {
        LocationPermissionDialogContent instance =
                LocationPermissionDialogContent.instance;
        composableLambda = new ComposableLambdaImpl(-1962818265, false, instance);
    }
}
