/*
 * Holds the node fields and shared state for a queue of asynchronous timeouts. Each node links to
 * the next through next, in order of timeoutAt, and state marks a node that timed out. The
 * companion holds one lock, its condition and the queue head, all shared by every instance.
 */
package timeout

import okio.Timeout
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * A node of okio's AsyncTimeout queue as the merged scheduler (androidx.navigation.h_2.d/e) and
 * the [WatchdogThread] use it: [next] links the queue sorted by [timeoutAt]; [state] 2 = timed out.
 */
open class AsyncTimeout : Timeout() {
    @JvmField
    var next: AsyncTimeout? = null

    @JvmField
    var timeoutAt: Long = 0L

    @JvmField
    var state: Int = 0

    /** Called by the watchdog once this node timed out. */
    protected open fun timedOut() {
    }

    /**
     * Lets code in the same module trigger the protected timedOut callback.
     */
    internal fun notifyTimedOut() = timedOut()

    companion object {
        // A single lock for all nodes; condition is created from it, so waiting on or signalling
        // the condition requires holding this lock.
        @JvmField
        val lock: ReentrantLock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        @JvmField
        var head: AsyncTimeout? = null

        const val IDLE_TIMEOUT_MILLIS: Long = 60_000L

        // 60,000 ms converted once to 60,000,000,000 ns.
        @JvmField
        val IDLE_TIMEOUT_NANOS: Long = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
    }
}
