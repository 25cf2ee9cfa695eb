/*
 * Holds one exchange's buffered source and sink and its state number, shared by the sources and
 * sinks that wrap them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.stream

import okio.BufferedSource
import okio.RealBufferedSink

/**
 * The HTTP/1 exchange whose streams SafeSink (mode 0) and EofAwareSource wrap: the connection's
 * buffered source and sink, and the exchange state (3 = response headers read, 5 = reading the
 * response body, 6 = closed).
 */
internal class StreamOwner(
    @JvmField val source: BufferedSource,
    @JvmField val sink: RealBufferedSink,
) {
    /**
     * Starts at 0. AbstractSource requires state 5 before it closes the exchange.
     */
    @JvmField
    var state: Int = 0
}
