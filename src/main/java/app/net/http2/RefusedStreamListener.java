/*
 * Connection listener that closes each stream handed to onStream right away with REFUSED_STREAM,
 * so no new inbound stream is served.
 */
package app.net.http2;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.ErrorCode;

public final class RefusedStreamListener extends Http2Connection.Listener {
    @Override
    public final void onStream(Http2Stream http2Stream) throws java.io.IOException {
        http2Stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
