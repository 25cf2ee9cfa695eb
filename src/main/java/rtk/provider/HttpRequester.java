/*
 * Sends one POST and reads the whole answer into memory on the calling thread, blocking it for up
 * to the connect and read timeouts. Results are reported through the callback rather than by a
 * return value.
 */
package rtk.provider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** The location SDK's blocking HTTP POST; the answer body or the failure goes to the callback. */
public final class HttpRequester {
    private HttpRequester() {
    }

    public interface Callback {
        void onSuccess(byte[] data);

        void onFailure(String err);
    }

    public static void post(String url, byte[] body, Map<String, String> headers, Callback callback) {
        // post only delegates, so it behaves exactly like postRaw.
        postRaw(url, body, headers, callback);
    }

    public static void postRaw(String url, byte[] body, Map<String, String> headers, Callback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // These are 15000 ms each: at most 15 seconds to connect, and at most 15 seconds of
            // waiting on any one read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Headers must be set before getOutputStream opens the connection, which is
                    // why they come first.
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                // A null body throws here, and the error is reported through onFailure.
                out.write(body);
            }
            int code = connection.getResponseCode();
            // Only 200 counts as success. A 201 or 204 arrives as onFailure("http code 201") and
            // so on, without the body being read.
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onFailure("http code " + code);
                return;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    answer.write(buffer, 0, n);
                }
            }
            callback.onSuccess(answer.toByteArray());
        } catch (Exception e) {
            // The message is the exception's toString: its class name and its message.
            callback.onFailure(String.valueOf(e));
        } finally {
            // disconnect runs on every path, including the early return for a code other than 200.
            if (connection != null) connection.disconnect();
        }
    }
}
