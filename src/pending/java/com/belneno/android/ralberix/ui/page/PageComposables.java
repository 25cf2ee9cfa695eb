package com.belneno.android.ralberix.ui.page;

/**
 * Holds singleton composable lambdas; the keys must stay stable so that recomposition matches the
 * same slots.
 */
public abstract class PageComposables {
    public static final androidx.compose.runtime.internal.f certificationTipLambda = new androidx.compose.runtime.internal.f(PageSectionContent.certificationTipRow, -2067149569, false);
    public static final androidx.compose.runtime.internal.f submitScreenshotLambda = new androidx.compose.runtime.internal.f(PageSectionContent.submitScreenshotButton, 305622098, false);
}
