package app.net.http2;

public final class RefusedStreamListener extends StreamListener {
    @Override
    public final void onRefused(Http2Stream http2Stream) {
        http2Stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
