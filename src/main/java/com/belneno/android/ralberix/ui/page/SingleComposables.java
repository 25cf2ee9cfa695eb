/*
 * Holds one ComposableLambda singleton, created at class load, wrapping
 * PageSectionContent.publishActivityButton under a fixed key.
 */
package com.belneno.android.ralberix.ui.page;

public abstract class SingleComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda publishActivityButtonLambda;

    static {
        publishActivityButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-256573261, false, PageSectionContent.publishActivityButton);
    }
}
