// Stand-in for a Tencent map SDK internal type (com.tencent.mapsdk.internal, not served; see fb): a factory
// of pooled bitmaps, made to the size and format of its config.
package com.tencent.mapsdk.internal;

import android.graphics.Bitmap;

public abstract class BitmapItemFactory implements PoolUtil.Factory<PoolUtil.PooledItem<Bitmap>> {
    public PoolUtil.PoolConfig config;
}
