package connection;

import ads.AdResponse;

import com.google.android.gms.internal.ads.cf_2;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.regex.Matcher;

import session.SessionHolder;

import stream.RangeHeaders;

/** One prepared HTTP exchange whose response body is read as a stream. */
public final class StreamConnection implements Closeable {
    public final HttpURLConnection connection;
    public final byte[] body;
    public int statusCode;
    /** The first byte the body holds: the Content-Range start of a 206 answer, else 0. */
    public long rangeStart;
    /** The full length of the resource, -1 when the server does not say. */
    public long totalLength = -1;
    public InputStream input;

    public StreamConnection(HttpURLConnection connection, byte[] body) {
        this.connection = connection;
        this.body = body;
    }

    /**
     * Sends the request and opens the body. Works (cf_2(true, null, this)) only for status 200 or
     * 206; otherwise the connection is closed and cf_2(false, SessionHolder, null) is given.
     */
    public cf_2 connect() {
        try {
            if (body != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            statusCode = connection.getResponseCode();
            if (statusCode != 200 && statusCode != 206) {
                close();
                return new cf_2(false, new SessionHolder(AdResponse.HTTP_CLIENT_UNEXPECTED_STATUS_CODE, "status " + statusCode, null, 15), null);
            }
            totalLength = connection.getContentLengthLong();
            if (statusCode == 206) {
                Matcher range = RangeHeaders.RANGE_PATTERN.matcher(String.valueOf(connection.getHeaderField("Content-Range")));
                if (range.matches()) {
                    rangeStart = Long.parseLong(range.group(1));
                    totalLength = "*".equals(range.group(3)) ? -1 : Long.parseLong(range.group(3));
                }
            }
            input = connection.getInputStream();
            return new cf_2(true, null, this);
        } catch (IOException | RuntimeException e) {
            close();
            return new cf_2(false, new SessionHolder(AdResponse.HTTP_CLIENT_CONNECT_EXCEPTION, null, e, 15), null);
        }
    }

    /** Closes the body, if open, and drops the connection. */
    @Override
    public void close() {
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException ignored) {
            // the connection is dropped either way
        }
        connection.disconnect();
    }
}
