/*
 * Runs one queued HTTP/2 job on OkHttp's task runner. Whatever its id, it writes a ping on the
 * connection it holds, then finishes.
 */
package R4;

/**
 * The shrinker's merged OkHttp task class, under its compiled name; the int picks the body. Id 1 is
 * the degraded ping that Http2Connection.sendDegradedPingLater queues:
 * writePing(false, DEGRADED_PING = 2, 0) on the connection.
 */
public final class b_2 extends okhttp3.internal.concurrent.Task {
    public final int a;
    public final Object b;

    public b_2(int id, String name, Object target) {
        // The second argument marks the task as cancelable.
        super(name, true);
        this.a = id;
        this.b = target;
    }

    @Override
    public final long runOnce() {
        switch (this.a) {
            default:
                ((okhttp3.internal.http2.Http2Connection) this.b).writePing(false, 2, 0);
                // Returning -1 tells the runner not to schedule this task again.
                return -1L;
        }
    }
}
