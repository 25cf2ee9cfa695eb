// Stand-in for a Tencent map SDK internal type (com.tencent.mapsdk.internal, not served; see fb): PoolUtil's
// default releaser, which leaves a released object as it is.
package com.tencent.mapsdk.internal;

public final class NoopReleaser implements PoolUtil.Releaser<Object> {
    @Override
    public void release(Object t) {
    }
}
