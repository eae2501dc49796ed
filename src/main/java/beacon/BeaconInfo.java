package beacon;

import java.util.LinkedHashMap;

/** Extra query values an event report carries, in insertion order. */
public final class BeaconInfo {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();
}
