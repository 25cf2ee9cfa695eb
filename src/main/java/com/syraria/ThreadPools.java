/*
 * Lazily created shared executors: a single-thread pool that runs submitted tasks in order, and a
 * scheduled pool for delayed tasks. Each is built at most once under the class lock, using the
 * same thread factory. Errors from submitting or scheduling, and from running wrapped tasks, are
 * caught rather than thrown to callers.
 */
package com.syraria;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    /**
     * Volatile so the double-checked creation below hands other threads a fully built executor.
     */
    public static volatile ExecutorService singleThreadPool;
    public static volatile ScheduledThreadPoolExecutor scheduledPool;

    public static class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public final void run() {
            try {
                // A null task does nothing. Any throwable from the task is caught, so the pool
                // thread survives and the submitted Future completes normally.
                if (task != null) {
                    task.run();
                }
            } catch (Throwable t) {
                t.getMessage();
            }
        }
    }

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadCounter = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            // One counter serves both pools, so names count up from 1 across them: "Azx-1",
            // "Azx-2" and so on.
            String name = "Azx-" + this.threadCounter.incrementAndGet();
            return new Thread(runnable, name);
        }
    };

    public static ScheduledThreadPoolExecutor getScheduledPool() {
        if (scheduledPool == null) {
            synchronized (ThreadPools.class) {
                if (scheduledPool == null) {
                    int processors = Runtime.getRuntime().availableProcessors();    //cpu核心数
                    // The processor count is clamped to 2..4: 1 core gives 2, 3 gives 3, 8 gives
                    // 4.
                    int corePoolSize = Math.max(2, Math.min(processors, 4));
                    scheduledPool = new ScheduledThreadPoolExecutor(corePoolSize, threadFactory);
                    scheduledPool.setKeepAliveTime(3L, TimeUnit.SECONDS);
                    // Core threads also exit after 3 idle seconds, so an unused pool holds no
                    // threads.
                    scheduledPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return scheduledPool;
    }

    public static Future<?> submit(Runnable runnable) {
        try {
            if (singleThreadPool == null) {
                synchronized (ThreadPools.class) {
                    if (singleThreadPool == null) {
                        singleThreadPool = Executors.newSingleThreadExecutor(threadFactory);
                    }
                }
            }
            // Tasks run one at a time, in submission order, on a single thread.
            return singleThreadPool.submit(new SafeRunnable(runnable));
        } catch (Throwable t) {
            t.getMessage();
        }
        // null is returned only when creating the pool or submitting the task threw.
        return null;
    }

    public static void schedule2(Runnable runnable, long delay, TimeUnit unit){
        try{
            // The runnable is not wrapped in SafeRunnable and the returned future is dropped, so
            // an exception from the task is reported nowhere.
            getScheduledPool().schedule(runnable,delay,unit);
        }catch (Throwable t) {
            t.getMessage();
        }
    }

}
