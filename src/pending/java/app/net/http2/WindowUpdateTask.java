/*
 * A one-shot task that writes a flow-control window update of the stored increment through the
 * connection's writer, and fails the connection if the write throws.
 */
package app.net.http2;
import okhttp3.internal.http2.Http2Connection;

import java.io.IOException;

public final class WindowUpdateTask extends okhttp3.internal.concurrent.Task {
    public final Http2Connection connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(String name, Http2Connection connection, int id, long increment) {
        super(name, true);
        this.connection = connection;
        this.streamId = id;
        this.increment = increment;
    }

    /**
     * Sends WINDOW_UPDATE for streamId; in HTTP/2, stream 0 means the whole connection.
     */
    @Override
    public final long runOnce() {
        Http2Connection conn = this.connection;
        try {
            conn.getWriter().windowUpdate(streamId, increment);
            return -1L;
        } catch (IOException e) {
            // Both paths return -1, so the task is not rescheduled even after a failed write.
            conn.failConnection(e);
            return -1L;
        }
    }
}
