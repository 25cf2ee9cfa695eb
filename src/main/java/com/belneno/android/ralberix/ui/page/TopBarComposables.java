/*
 * Holds three ComposableLambda singletons, created once when the class loads. They wrap
 * PageSectionContent.nicknameBannerContent, shareBannerContent and shareHintContent, each under
 * its own fixed key.
 */
package com.belneno.android.ralberix.ui.page;

public abstract class TopBarComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda nicknameBannerContentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda shareBannerContentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda shareHintContentLambda;

    static {
        nicknameBannerContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-653948983, false, PageSectionContent.nicknameBannerContent);
        shareBannerContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1467464111, false, PageSectionContent.shareBannerContent);
        shareHintContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1750949776, false, PageSectionContent.shareHintContent);
    }
}
