package tracking;

/** How a slot is placed; value is the number reports send. */
public final class PlacementType {
    public final int value;

    public PlacementType(int value) {
        this.value = value;
    }
}
