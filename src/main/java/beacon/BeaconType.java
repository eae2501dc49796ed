package beacon;

/** The events a beacon can be configured for. A non-repeatable type fires once per ad. */
public enum BeaconType {
    IMPRESSION(false),
    CLICK_BEACON(true),
    PAUSE(true),
    RESUME(true),
    REWIND(true),
    CLOSE(false),
    VT_100(false);

    public final boolean repeatable;

    BeaconType(boolean repeatable) {
        this.repeatable = repeatable;
    }
}
