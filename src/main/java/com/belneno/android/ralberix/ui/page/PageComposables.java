/*
 * Holds two shared composable lambdas, built once when the class loads. One wraps the
 * certification tip row and the other the submit-screenshot button from PageSectionContent.
 */
package com.belneno.android.ralberix.ui.page;

public abstract class PageComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda certificationTipLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2067149569, false, PageSectionContent.certificationTipRow);
    public static final androidx.compose.runtime.internal.ComposableLambda submitScreenshotLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(305622098, false, PageSectionContent.submitScreenshotButton);
}
