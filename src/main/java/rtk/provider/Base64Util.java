/*
 * Converts between Base64 text and bytes, in both directions.
 */
package rtk.provider;

import android.util.Base64;

/** The location SDK's Base64 (android.util.Base64, no line wrapping); a bad input decodes to null. */
public final class Base64Util {
    private Base64Util() {
    }

    public static byte[] decode(String text) {
        if (text == null) return null;
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String encode(byte[] data) {
        // NO_WRAP gives a single line with no newline at the end, so the text can go into a header
        // or a JSON value as it is.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
