/*
 * Holds ready tasks in first-in, first-out order and runs one at a time under that task's name,
 * restoring the thread's own name afterwards.
 */
package app.concurrent

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.logging.Logger

/**
 * The task runner whose drain loop is app.tasks.TaskRunnable kind 9 (OkHttp's TaskRunner under
 * the app's name): [nextRunnable] (called under this runner's monitor) takes the next ready task,
 * [executeRunnable] runs it under its own thread name; [backend] runs the drain loop again when a
 * task failed.
 */
class TaskQueue(@JvmField val backend: Executor) {
    private val ready = ArrayDeque<NamedRunnable>()

    /**
     * Returns null when no task is ready. The deque has no locking of its own, so calls need the
     * runner's monitor.
     */
    fun nextRunnable(): NamedRunnable? = ready.pollFirst()

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(TaskQueue::class.java.name)

        @JvmStatic
        fun executeRunnable(runner: TaskQueue, task: NamedRunnable) {
            val thread = Thread.currentThread()
            val oldName = thread.name
            thread.name = task.name
            // The finally block restores the name even when runOnce throws, so a pooled thread
            // never keeps a finished task's name.
            try {
                task.runOnce()
            } finally {
                thread.name = oldName
            }
        }
    }
}
