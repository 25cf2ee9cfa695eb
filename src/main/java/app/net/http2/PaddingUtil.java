/*
 * Returns an HTTP/2 frame's payload length minus padding, throwing IOException when the padding
 * exceeds it.
 */
package app.net.http2;

import java.io.IOException;

public abstract class PaddingUtil {

    public static int unpaddedLength(int length, int flags, int padding) throws IOException {
        // PADDED flag: the pad-length byte is dropped first.
        if ((flags & 0x8) != 0) length--;
        if (padding > length) {
            throw new IOException(cn.jiguang.ab.r_2.l("PROTOCOL_ERROR padding ",
                    padding, length, " > remaining length "));
        }
        return length - padding;
    }
}
