package l4;

import java.util.ArrayList;

/** A list that starts with room for the given number of elements. */
public final class h_2 extends ArrayList<Object> {
    public h_2(int capacity) {
        super(capacity);
    }
}
