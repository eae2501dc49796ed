/*
 * Each builder call gives a new builder, so builders never share elements.
 */
package collect;

/** Factory for read-only lists. */
public final class ReadOnlyLists {
    private ReadOnlyLists() {
    }

    public static ReadOnlyListBuilder builder() {
        return new ReadOnlyListBuilder();
    }
}
