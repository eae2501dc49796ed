/*
 * Performs one blocking HTTP exchange per call, using the connect and read timeouts fixed at
 * construction. The result is a cf_2 in both cases. An answer of any status carries an
 * HttpResponse with the status code and the body read as UTF-8. An I/O or runtime failure carries
 * a SessionHolder tagged with the URL. The connection is disconnected on every path.
 */
package http;

import ads.AdResponse;

import com.google.android.gms.internal.ads.cf_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import response.HttpResponse;

import session.SessionHolder;

/** Sends report requests and reads the whole answer. */
public final class HttpClient {
    public final int connectTimeoutMs;
    public final int readTimeoutMs;

    public HttpClient(int connectTimeoutMs, int readTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }

    /**
     * Sends body (UTF-8, when not null) with the given content type and user agent (each left out
     * when null). Any answer gives cf_2(true, null, HttpResponse), whatever its status; a failed
     * exchange gives cf_2(false, SessionHolder, null).
     */
    public cf_2 request(String url, String method, String body, String contentType, String userAgent) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (body != null) {
                // Output has to be enabled before getOutputStream is called. The body is written
                // and its stream closed before the response code is read.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above put their body on the error stream, which can be null when
            // no body came back. A 404 with no body therefore yields an empty string.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) >= 0; ) {
                        answer.write(buffer, 0, n);
                    }
                }
            }
            return new cf_2(true, null, new HttpResponse(status, answer.toString("UTF-8")));
        } catch (IOException | RuntimeException e) {
            return new cf_2(false, new SessionHolder(AdResponse.HTTP_CLIENT_CONNECT_EXCEPTION, "URL: " + url, e, 15), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
