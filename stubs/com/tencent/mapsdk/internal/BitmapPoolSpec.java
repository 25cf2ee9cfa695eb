// Stand-in for a Tencent map SDK internal type (com.tencent.mapsdk.internal, not served; see fb): the bitmap
// factory of PoolUtil.bitmapPool; each item holds a new bitmap of config's width, height and format.
package com.tencent.mapsdk.internal;

import android.graphics.Bitmap;

public final class BitmapPoolSpec extends BitmapItemFactory {
    @Override
    public PoolUtil.PooledItem<Bitmap> create() {
        return new PoolUtil.PooledItem<>(Bitmap.createBitmap(config.width, config.height, config.config));
    }
}
