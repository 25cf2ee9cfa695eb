/*
 * Runs tasks on one shared thread pool.
 */
package rtk.provider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The location SDK's background executor. */
public final class TaskExecutor {
    /**
     * A cached pool starts a new thread whenever none is idle and reuses idle ones, so the number
     * of threads has no fixed bound.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static void execute(UserViewModel task) {
        EXECUTOR.execute(task);
    }
}
