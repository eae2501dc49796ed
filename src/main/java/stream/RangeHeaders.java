package stream;

import java.util.regex.Pattern;

/** HTTP range headers. */
public final class RangeHeaders {
    /** A Content-Range value: groups first byte, last byte and total length (digits or "*"). */
    public static final Pattern RANGE_PATTERN = Pattern.compile("^bytes (\\d+)-(\\d+)/(\\d+|\\*)$");

    private RangeHeaders() {
    }
}
