package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new list holding the collection's elements in iteration order; later changes to it don't show. */
    public static List toList(Collection collection) {
        return new ArrayList(collection);
    }
}
