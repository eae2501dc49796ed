/*
 * Builds an HttpURLConnection from the given settings without connecting, then wraps it in a
 * StreamConnection inside a cf_2. If opening or configuring fails, the cf_2 instead carries a
 * SessionHolder describing the error. The body is not written here; it is passed along with the
 * connection.
 */
package net;

import ads.AdResponse;

import com.google.android.gms.internal.ads.cf_2;

import connection.StreamConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import session.SessionHolder;

/** Opens HTTP requests without sending them yet. */
public final class HttpRequester {
    private HttpRequester() {
    }

    /**
     * Prepares a request; null arguments are left out. Gives cf_2(true, null, StreamConnection) to
     * connect, or cf_2(false, SessionHolder, null) when the URL can't be opened.
     */
    public static cf_2 request(String url, String method, byte[] body, String range, String contentType,
            String userAgent, Map<String, String> headers, int connectTimeoutMs, int readTimeoutMs) {
        try {
            // openConnection creates the connection object without connecting. A malformed URL, or
            // a non-HTTP scheme whose cast fails, ends in the catch below.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            connection.setInstanceFollowRedirects(true);
            if (range != null) {
                connection.setRequestProperty("Range", range);
            }
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            // Custom headers go last, and setRequestProperty replaces earlier values, so an entry
            // here overrides Range, Content-Type or User-Agent.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // setDoOutput only permits a request body; the bytes themselves go along with the
            // StreamConnection.
            if (body != null) {
                connection.setDoOutput(true);
            }
            return new cf_2(true, null, new StreamConnection(connection, body));
        } catch (IOException | RuntimeException e) {
            return new cf_2(false, new SessionHolder(AdResponse.HTTP_CLIENT_OPEN_CONNECTION_EXCEPTION, "URL: " + url, e, 15), null);
        }
    }
}
