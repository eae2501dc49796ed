package rd;

import java.util.HashMap;

/** Builder of a map of values; {@link #map} holds what was put so far. */
public final class MapBuilder {
    public final HashMap<Object, Object> map = new HashMap<>();
}
