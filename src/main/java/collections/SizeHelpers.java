package collections;

import java.util.Collection;

/** Size helpers for iterables. */
public final class SizeHelpers {
    private SizeHelpers() {
    }

    /** The size of a Collection; for any other Iterable, the default. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
