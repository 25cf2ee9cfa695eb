// Stand-in for a Tencent map SDK internal type (com.tencent.mapsdk.internal, not served by the 4.3.9.9 SDK
// on Maven Central; see fb): the pool PoolUtil hands out. acquire takes an idle object from the backing
// pool or makes one with the factory; release marks it released, lets the releaser reset it and gives it
// back to the backing pool.
package com.tencent.mapsdk.internal;

public final class ManagedPool<T> implements PoolUtil.Pool<T> {
    private final PoolUtil.Pool<T> pool;
    private final PoolUtil.Factory<T> factory;
    private final PoolUtil.Releaser<T> releaser;

    public ManagedPool(PoolUtil.Pool<T> pool, PoolUtil.Factory<T> factory, PoolUtil.Releaser<T> releaser) {
        this.pool = pool;
        this.factory = factory;
        this.releaser = releaser;
    }

    @Override
    public T acquire() {
        T t = pool.acquire();
        if (t == null) {
            t = factory.create();
        }
        if (t instanceof PoolUtil.Poolable) {
            ((PoolUtil.Poolable) t).getReleasable().setReleased(false);
        }
        return t;
    }

    @Override
    public boolean release(T t) {
        if (t instanceof PoolUtil.Poolable) {
            ((PoolUtil.Poolable) t).getReleasable().setReleased(true);
        }
        releaser.release(t);
        return pool.release(t);
    }
}
