/*
 * Builds object pools in layers. A fixed-size array stack (SimplePool, or SynchronizedPool, which
 * locks each call) is wrapped in a ManagedPool along with a Factory and a Releaser. bitmapPool
 * combines a 10-slot synchronized pool with a BitmapPoolSpec set up from the given PoolConfig.
 * Poolable items carry a Releasable flag, and DefaultReleasable throws from checkReleased once
 * that flag is set. Pools built without an explicit Releaser share one NoopReleaser instance.
 */
package com.tencent.mapsdk.internal;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class PoolUtil {
    private static final int LIST_POOL_SIZE = 20;
    private static final String TAG = "PoolUtil";
    private static final Releaser<Object> DEFAULT_RELEASER = new NoopReleaser();

    private PoolUtil() {
    }

    public static Pool<PooledItem<Bitmap>> bitmapPool(@NonNull PoolConfig poolConfig) {
        // The config field is set on the factory before the pool is built. The resulting pool
        // keeps at most 10 returned items.
        BitmapItemFactory bitmapPoolSpec = new BitmapPoolSpec();
        bitmapPoolSpec.config = poolConfig;
        return threadSafePool(10, bitmapPoolSpec);
    }

    @NonNull
    private static <T> Releaser<T> defaultReleaser() {
        // The double cast lets the single shared DEFAULT_RELEASER be returned for any element type
        // without allocating a new one.
        return (Releaser<T>) (Releaser<?>) DEFAULT_RELEASER;
    }

    @NonNull
    private static <T extends Poolable> Pool<T> simplePool(int i, @NonNull Factory<T> factory) {
        return defaultManagedPool(new Pools.SimplePool(i), factory);
    }

    @NonNull
    public static <T extends Poolable> Pool<T> threadSafePool(int i, @NonNull Factory<T> factory) {
        return defaultManagedPool(new Pools.SynchronizedPool(i), factory);
    }

    @NonNull
    private static <T> Pool<List<T>> listPool() {
        // Builds the same synchronized 20-slot list pool that threadSafeListPool builds.
        return managedPool(new Pools.SynchronizedPool(LIST_POOL_SIZE), new ListFactory(), new ListReleaser());
    }

    @NonNull
    private static <T> Pool<List<T>> threadSafeListPool() {
        return managedPool(new Pools.SynchronizedPool(LIST_POOL_SIZE), new ListFactory(), new ListReleaser());
    }

    @NonNull
    private static <T extends Poolable> Pool<T> threadSafePoolWithReleaser(int i, @NonNull Factory<T> factory, Releaser<T> releaser) {
        return managedPool(new Pools.SynchronizedPool(i), factory, releaser);
    }

    @NonNull
    private static <T extends Poolable> Pool<T> defaultManagedPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory) {
        return managedPool(pool, factory, PoolUtil.<T>defaultReleaser());
    }

    @NonNull
    private static <T> Pool<T> managedPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory, @NonNull Releaser<T> releaser) {
        return new ManagedPool(pool, factory, releaser);
    }

    public static abstract class Releasable {
        private static final boolean DEBUG = false;

        public abstract void checkReleased();

        public abstract void setReleased(boolean z);

        @NonNull
        private static Releasable newInstance() {
            return new DefaultReleasable();
        }
    }

    public static final class PooledItem<T> implements Poolable {
        public final T value;
        /**
         * Each item gets its own release flag, created together with the item.
         */
        private Releasable releasable = new DefaultReleasable();

        public PooledItem(T t) {
            this.value = t;
        }

        private T getValue() {
            return this.value;
        }

        @Override
        @NonNull
        public final Releasable getReleasable() {
            return this.releasable;
        }
    }

    public interface Poolable {
        @NonNull
        Releasable getReleasable();
    }

    public interface Pool<T> {
        @Nullable
        T acquire();

        boolean release(@NonNull T t);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Releaser<T> {
        void release(@NonNull T t);
    }

    public static final class DefaultReleasable extends Releasable {
        /**
         * Declared volatile so that a flag set on one thread is seen by checkReleased on another
         * thread.
         */
        private volatile boolean released;

        @Override
        public final void checkReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public final void setReleased(boolean z) {
            this.released = z;
        }
    }

    public static final class Pools {
        private Pools() {
        }

        /**
         * A stack holding at most pool.length items. Slots below poolSize are filled, and slots
         * from poolSize upward are null.
         */
        public static class SimplePool<T> implements Pool<T> {
            private final Object[] pool;
            private int poolSize;

            @Override
            public T acquire() {
                // Pops the item released most recently and clears its slot so the array no longer
                // holds a reference to it. For example, with poolSize 3 it returns pool[2] and
                // leaves poolSize at 2. An empty pool returns null.
                int i = this.poolSize;
                if (i > 0) {
                    int i2 = i - 1;
                    Object[] objArr = this.pool;
                    T t = (T) objArr[i2];
                    objArr[i2] = null;
                    this.poolSize = i - 1;
                    return t;
                }
                return null;
            }

            @Override
            public boolean release(@NonNull T t) {
                // This identity scan over the filled slots costs O(poolSize) per release. It stops
                // one object from being stored twice and then handed to two acquirers.
                if (isInPool(t)) {
                    throw new IllegalStateException("Already in the pool!");
                }
                int i = this.poolSize;
                Object[] objArr = this.pool;
                // When the pool is full, the item is not stored and false is returned, leaving the
                // caller holding it.
                if (i < objArr.length) {
                    objArr[i] = t;
                    this.poolSize = i + 1;
                    return true;
                }
                return false;
            }

            public SimplePool(int i) {
                // Rejects zero or negative capacity, since the array must have at least one slot.
                if (i <= 0) {
                    throw new IllegalArgumentException("The max pool size must be > 0");
                }
                this.pool = new Object[i];
            }

            private boolean isInPool(@NonNull T t) {
                for (int i = 0; i < this.poolSize; i++) {
                    if (this.pool[i] == t) {
                        return true;
                    }
                }
                return false;
            }
        }

        /**
         * Locks a private object rather than this, so outside code that synchronizes on the pool
         * cannot hold up acquire or release. Each call holds the lock for the whole inherited
         * operation, including the duplicate scan.
         */
        public static final class SynchronizedPool<T> extends SimplePool<T> {
            private final Object lock;

            @Override
            public final T acquire() {
                T t;
                synchronized (this.lock) {
                    t = super.acquire();
                }
                return t;
            }

            @Override
            public final boolean release(@NonNull T t) {
                boolean release;
                synchronized (this.lock) {
                    release = super.release(t);
                }
                return release;
            }

            public SynchronizedPool(int i) {
                super(i);
                this.lock = new Object();
            }
        }
    }

    /**
     * Defaults to 256 by 256; config is whatever the constructor received, and that may be null.
     */
    public static final class PoolConfig {
        public int width = 256;
        public int height = 256;
        public Bitmap.Config config;

        public PoolConfig(Bitmap.Config config) {
            this.config = config;
        }

        /**
         * A null source leaves all three fields unchanged.
         */
        private void copyFrom(PoolConfig poolConfig) {
            if (poolConfig != null) {
                this.width = poolConfig.width;
                this.height = poolConfig.height;
                this.config = poolConfig.config;
            }
        }
    }
}
