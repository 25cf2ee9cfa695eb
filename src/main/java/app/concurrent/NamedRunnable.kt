/*
 * Base of a runnable task. The runner renames the running thread to name, and queue stays null
 * until scheduling sets it.
 */
package app.concurrent

/**
 * One task of a [TaskQueue] (OkHttp's Task under the app's name): its [name] names the thread
 * while it runs; [queue] is the named queue it was scheduled on; [runOnce] runs it.
 */
abstract class NamedRunnable(@JvmField val name: String) {
    @JvmField
    var queue: TaskQueueName? = null

    /** Runs the task; the answer is the delay before the next run in nanoseconds, or -1. */
    abstract fun runOnce(): Long
}
