/*
 * Reads a response body from the exchange's source. At the end of input it detaches its timeout
 * and marks the exchange closed.
 */
package app.stream

import buffer.FrameSource
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout
import java.io.IOException

/**
 * A response body source of a [StreamOwner]: reads through the owner's source under its own
 * timeout; [endOfInput] detaches that timeout and marks the exchange closed.
 */
internal abstract class AbstractSource(
    @JvmField val owner: StreamOwner,
) : Source {
    /**
     * Wrapping the connection's timeout lets endOfInput detach it without touching the source's
     * own timeout object.
     */
    @JvmField
    val timeout: ForwardingTimeout = ForwardingTimeout(owner.source.timeout())

    @JvmField
    var closed: Boolean = false

    override fun timeout(): Timeout = timeout

    /**
     * An IOException ends the exchange before it is rethrown.
     */
    override fun read(sink: FrameSource, byteCount: Long): Long {
        return try {
            owner.source.read(sink, byteCount)
        } catch (e: IOException) {
            endOfInput()
            throw e
        }
    }

    fun endOfInput() {
        // A second call after closing returns quietly. Any state other than 5 is rejected.
        if (owner.state == 6) {
            return
        }
        if (owner.state != 5) {
            throw IllegalStateException("state: " + owner.state)
        }
        // Clearing the old timeout's deadline and timeout keeps this body's limits from applying
        // to later reads on the same source.
        val old = timeout.delegate
        timeout.setDelegate(Timeout.NONE)
        old.clearDeadline()
        old.clearTimeout()
        owner.state = 6
    }
}
