/*
 * Holds one ComposableLambda singleton, created at class load, wrapping
 * PageSectionContent.addShopButton under a fixed key.
 */
package com.belneno.android.ralberix.ui.page;

public abstract class SingleComposablesB {
    public static final androidx.compose.runtime.internal.ComposableLambda addShopButtonLambda;

    static {
        addShopButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(834648110, false, PageSectionContent.addShopButton);
    }
}
