/*
 * Exposes ForwardingTimeout's delegate as a read-write property, so code can read or replace the
 * timeout it forwards to.
 */
package buffer

import okio.ForwardingTimeout
import okio.Timeout

/**
 * okio's ForwardingTimeout as SafeSink uses it: [timeout] is the forwarded delegate, read and
 * swapped out (for Timeout.NONE) when the sink closes.
 */
class TimeoutWrapper(delegate: Timeout) : ForwardingTimeout(delegate) {
    var timeout: Timeout
        get() = delegate
        set(value) {
            setDelegate(value)
        }
}
