/*
 * Inflates a compressed byte array fully into memory, choosing the format from its first two
 * bytes.
 */
package rtk.provider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/** The location SDK's unzip of a server answer (gzip, else zlib); a failure gives null. */
public final class ZipUtil {
    private ZipUtil() {
    }

    public static byte[] unzip(byte[] data) {
        // null or empty input returns null without any attempt to inflate.
        if (data == null || data.length == 0) return null;
        // Java bytes are signed, so 0x8b reads as -117; masking with 0xff gives 139, which lets it
        // match. Any other start, including a one-byte array, goes to the zlib reader.
        boolean gzip = data.length > 1 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b;
        try (InputStream in = gzip ? new GZIPInputStream(new ByteArrayInputStream(data))
                : new InflaterInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // A corrupt or truncated stream throws an IOException, such as ZipException or
            // EOFException, and the method returns null.
            return null;
        }
    }
}
