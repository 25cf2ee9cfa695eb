/*
 * One-shot task that, under the connection's lock, removes a stream id from the connection's
 * currentPushRequests.
 */
package app.net.http2;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class StreamRemoveTask extends okhttp3.internal.concurrent.Task {
    public final Http2Connection connection;

    public final int streamId;

    public StreamRemoveTask(String format, Http2Connection http2Connection, int id, ErrorCode errorCode) {
        super(format, true);
        this.connection = http2Connection;
        this.streamId = id;
    }

    @Override
    public final long runOnce() {
        this.connection.pushObserver.getClass();
        synchronized (this.connection) {
            this.connection.currentPushRequests.remove(this.streamId);
            // Returning -1 tells the task queue not to schedule this task again.
            return -1L;
        }
    }
}
