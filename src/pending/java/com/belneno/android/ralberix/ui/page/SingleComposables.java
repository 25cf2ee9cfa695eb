package com.belneno.android.ralberix.ui.page;

public abstract class SingleComposables {
    /**
     * Single shared lambda for the publish-activity button, built once.
     */
    public static final androidx.compose.runtime.internal.f publishActivityButtonLambda;

    static {
        publishActivityButtonLambda = new androidx.compose.runtime.internal.f(PageSectionContent.publishActivityButton, -256573261, false);
    }
}
