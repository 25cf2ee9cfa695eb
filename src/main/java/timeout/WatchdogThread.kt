/*
 * A background loop that repeatedly takes the result of h_2.e() while holding AsyncTimeout.lock,
 * then calls notifyTimedOut on it after the lock is released. When the result is the queue head
 * itself, the loop clears the head and the thread ends.
 */
package timeout

import androidx.navigation.h_2
import kotlin.concurrent.withLock

/**
 * okio's watchdog: takes timed-out nodes off the [AsyncTimeout] queue (h_2.e) and tells them;
 * ends once the queue stayed idle (the head itself comes back), clearing the head.
 */
class WatchdogThread(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                var timedOut: AsyncTimeout?
                AsyncTimeout.lock.withLock {
                    timedOut = h_2.e()
                    if (timedOut === AsyncTimeout.head) {
                        AsyncTimeout.head = null
                        return
                    }
                }
                // A null result just starts the next round. Because the call runs outside the
                // lock, a node's timeout handling never holds the queue lock.
                timedOut?.notifyTimedOut()
            } catch (ignored: InterruptedException) {
            }
        }
    }
}
