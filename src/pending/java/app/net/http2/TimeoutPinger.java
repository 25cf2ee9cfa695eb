/*
 * Timeout watchdog for one HTTP/2 stream. When it fires, the stream is cancelled. Unless a ping is
 * already waiting for its pong, a new ping is counted, a one-second pong deadline is set, and a
 * task named after the connection plus " ping" is scheduled on the connection's queue.
 */
package app.net.http2;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.ErrorCode;

import java.net.SocketTimeoutException;

public final class TimeoutPinger extends okio.AsyncTimeout {
    public final Http2Stream stream;

    public TimeoutPinger(Http2Stream http2Stream) {
        this.stream = http2Stream;
    }


    /**
     * Call after the guarded operation. When exit() reports a timeout, the resulting
     * SocketTimeoutException is rethrown without being wrapped.
     */
    public final void checkTimeout() {
        try {
            if (exit()) {
                throw new SocketTimeoutException("timeout");
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void timedOut() {
        this.stream.closeLater(ErrorCode.CANCEL);
        Http2Connection http2Connection = this.stream.getConnection();
        synchronized (http2Connection) {
            long pongsReceived = http2Connection.pongsReceived;
            long pingsSent = http2Connection.pingsSent;
            // Fewer pongs than pings means one is still outstanding, so no second ping starts; for
            // example, 3 sent and 2 received returns here.
            if (pongsReceived < pingsSent) {
                return;
            }
            http2Connection.pingsSent = pingsSent + 1;
            http2Connection.pongDeadlineNanos = System.nanoTime() + 1000000000;
        }
        http2Connection.taskQueue.schedule(new R4.b_2(1, C.a_2.o(new StringBuilder(), http2Connection.connectionName, " ping"), http2Connection), 0L);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
