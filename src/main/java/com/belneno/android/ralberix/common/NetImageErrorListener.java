/*
 * Logs failed Coil image requests at error level. Kind 0 uses the tag NetImage and any other kind
 * uses NetImage1, each with a fixed prefix and the ErrorResult appended.
 */
package com.belneno.android.ralberix.common;

import android.util.Log;

import coil3.request.ImageRequest;

public final class NetImageErrorListener implements ImageRequest.Listener {
    public final int kind;

    public NetImageErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onError(ImageRequest request, coil3.request.ErrorResult error) {
        switch (this.kind) {
            case 0:
                Log.e("NetImage", "加载失败：" + error);
                break;
            default:
                Log.e("NetImage1", "加载失败：" + error);
                break;
        }
    }
}
