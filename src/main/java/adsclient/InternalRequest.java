package adsclient;

import java.util.LinkedHashMap;
import java.util.Map;

/** An ad request's data as sent to the ad service: its extras by name. */
public final class InternalRequest {
    public final Map<String, String> extras = new LinkedHashMap<>();
}
