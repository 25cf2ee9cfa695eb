/*
 * DelayedTask wraps a Runnable in an object of its own, so a handler can post and later remove
 * exactly that instance; running it runs the wrapped block.
 */
package app.callbacks2

import android.os.Handler

/**
 * The holder of a main-thread [handler] that MultiLambda kind 0 reads when the waiting coroutine
 * ends: the task posted with a delay on it is removed (the coroutines' Handler dispatcher pattern).
 */
class HandlerHolder(@JvmField val handler: Handler)

/** The task posted on a HandlerHolder's handler; running it runs [block]. */
class DelayedTask(@JvmField val block: Runnable) : Runnable {
    override fun run() = block.run()
}
