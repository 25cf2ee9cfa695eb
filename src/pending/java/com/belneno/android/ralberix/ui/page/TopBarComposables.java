package com.belneno.android.ralberix.ui.page;

public abstract class TopBarComposables {
    /**
     * Banner and hint content for the top bar, each built once with a stable group key.
     */
    public static final androidx.compose.runtime.internal.f nicknameBannerContentLambda;
    public static final androidx.compose.runtime.internal.f shareBannerContentLambda;
    public static final androidx.compose.runtime.internal.f shareHintContentLambda;

    static {
        nicknameBannerContentLambda = new androidx.compose.runtime.internal.f(PageSectionContent.nicknameBannerContent, -653948983, false);
        shareBannerContentLambda = new androidx.compose.runtime.internal.f(PageSectionContent.shareBannerContent, 1467464111, false);
        shareHintContentLambda = new androidx.compose.runtime.internal.f(PageSectionContent.shareHintContent, -1750949776, false);
    }
}
