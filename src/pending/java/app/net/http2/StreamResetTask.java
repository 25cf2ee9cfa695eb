/*
 * One-shot task that discards count bytes from a buffered push-stream body. It then sends
 * RST_STREAM with CANCEL for the stream id and removes the id from currentPushRequests under the
 * connection lock.
 */
package app.net.http2;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

import java.io.IOException;

public final class StreamResetTask extends okhttp3.internal.concurrent.Task {
    public final int count;
    public final Http2Connection connection;
    public final okio.Buffer source;
    public final int streamId;

    public StreamResetTask(String format, Http2Connection http2Connection, int id, okio.Buffer source, int count, boolean inFinished) {
        super(format, true);
        this.connection = http2Connection;
        this.streamId = id;
        this.source = source;
        this.count = count;
    }

    @Override
    public final long runOnce() {
        try {
            if (false) {
                throw (IOException) null;
            }
            okhttp3.internal.http2.PushObserver pushObserver = this.connection.pushObserver;
            okio.Buffer source = this.source;
            int count = this.count;
            pushObserver.getClass();
            // If the buffer holds fewer than count bytes, skip throws EOFException, and the catch
            // ends the task without sending the reset or removing the id.
            source.skip(count);
            this.connection.getWriter().rstStream(this.streamId, ErrorCode.CANCEL);
            synchronized (this.connection) {
                this.connection.currentPushRequests.remove(this.streamId);
            }
            return -1L;
        } catch (IOException unused) {
            return -1L;
        }
    }
}
