// Stand-in for a Tencent map SDK internal type (com.tencent.mapsdk.internal, not served; see fb): empties a
// list before it goes back to PoolUtil's list pool.
package com.tencent.mapsdk.internal;

import java.util.List;

public final class ListReleaser<T> implements PoolUtil.Releaser<List<T>> {
    @Override
    public void release(List<T> list) {
        list.clear();
    }
}
