package layout;

/** How content is laid out: the spacing between items and the number of columns. Equal specs lay out alike. */
public final class DisplaySpec {
    public final int spacing;
    public final int columns;

    public DisplaySpec(int spacing, int columns) {
        this.spacing = spacing;
        this.columns = columns;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DisplaySpec && ((DisplaySpec) other).spacing == spacing && ((DisplaySpec) other).columns == columns;
    }

    @Override
    public int hashCode() {
        return 31 * spacing + columns;
    }
}
