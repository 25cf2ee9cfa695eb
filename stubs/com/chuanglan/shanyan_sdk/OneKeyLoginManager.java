// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager, not served):
// a plain stand-in for the operator sign-in page. The app only hides the page's loading view; the stand-in
// keeps that flag.
package com.chuanglan.shanyan_sdk;

public final class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private volatile boolean loadingVisible;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setLoadingVisibility(boolean visible) {
        // Only stored; the SDK shows or hides its loading view.
        loadingVisible = visible;
    }
}
