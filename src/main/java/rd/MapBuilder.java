package rd;

import java.util.HashMap;

/** Builder of a map of values; {@link #a} holds what was put so far. */
public final class MapBuilder {
    public final HashMap<Object, Object> a = new HashMap<>();
}
