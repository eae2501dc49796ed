package collect;

import java.util.ArrayList;

/** Collects elements in order; build() gives them as a ReadOnlyList (later adds don't change it). */
public final class ReadOnlyListBuilder {
    private final ArrayList items = new ArrayList();

    public ReadOnlyListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ReadOnlyList build() {
        return new ReadOnlyList(items);
    }
}
