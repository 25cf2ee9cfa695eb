/*
 * Writes task runner log lines at FINE level and renders durations as fixed-width text.
 */
package app.logging

import app.concurrent.NamedRunnable
import app.concurrent.TaskQueue
import app.concurrent.TaskQueueName

/** FINE log lines of the task runner (OkHttp's TaskLogger under the app's name). */
object TaskLogger {
    @JvmStatic
    fun log(task: NamedRunnable, queue: TaskQueueName, message: String) {
        // The message is left-aligned and padded to 22 columns, so the task names line up across
        // log lines.
        TaskQueue.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
    }

    /** A duration in nanoseconds as a six-wide text in s, ms or µs, rounded. */
    @JvmStatic
    fun formatDuration(ns: Long): String {
        val s = when {
            ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
            ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
            ns <= 0 -> "${(ns - 500) / 1_000} µs"
            ns < 999_500 -> "${(ns + 500) / 1_000} µs"
            ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
            else -> "${(ns + 500_000_000) / 1_000_000_000} s "
        }
        return String.format("%6s", s)
    }
}
