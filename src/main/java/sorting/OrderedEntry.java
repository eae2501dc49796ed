package sorting;

/** An entry with an explicit sort position (smaller first). */
public final class OrderedEntry {
    public final int order;

    public OrderedEntry(int order) {
        this.order = order;
    }
}
