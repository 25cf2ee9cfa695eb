// Stand-in for a Tencent map SDK internal type (com.tencent.mapsdk.internal, not served; see fb): makes the
// lists of PoolUtil's list pools.
package com.tencent.mapsdk.internal;

import java.util.ArrayList;
import java.util.List;

public final class ListFactory<T> implements PoolUtil.Factory<List<T>> {
    @Override
    public List<T> create() {
        return new ArrayList<>();
    }
}
