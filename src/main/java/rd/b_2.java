package rd;

import java.util.HashMap;

/** Builder of a map of values; {@link #a} holds what was put so far. */
public final class b_2 {
    public final HashMap<Object, Object> a = new HashMap<>();
}
