/*
 * Sends the acknowledging ping frame on the connection's writer as a single run: the stream id and
 * payload given at construction go out unchanged with the ack flag, and an IOException from the
 * write fails the whole connection.
 */
package app.net.http2;
import okhttp3.internal.http2.Http2Connection;

import java.io.IOException;

/**
 * Writes a ping with the ack flag set, echoing streamId and payload.
 */
public final class PingAckTask extends okhttp3.internal.concurrent.Task {
    public final int payload;
    public final Http2Connection connection;
    public final int streamId;

    public PingAckTask(String name, Http2Connection connection, int streamId, int payload) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.payload = payload;
    }

    @Override
    public final long runOnce() {
        int streamId = this.streamId;
        int payload = this.payload;
        Http2Connection connection = this.connection;
        // Throws NullPointerException early if connection is null.
        connection.getClass();
        try {
            connection.getWriter().ping(streamId, payload, true);
            // -1 tells the task runner not to schedule this task again.
            return -1L;
        } catch (IOException e) {
            connection.failConnection(e);
            return -1L;
        }
    }
}
