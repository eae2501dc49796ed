package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/** A list that can't be changed; it holds a copy of the elements it was built from. */
public final class ReadOnlyList extends AbstractList {
    private final Object[] items;

    public ReadOnlyList(Collection items) {
        this.items = new ArrayList(items).toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
