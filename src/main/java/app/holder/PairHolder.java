package app.holder;

/**
 * Holds two related objects: a primary one (for example the Context a size is measured in) and a
 * secondary one that a later step may clear (for example the ad host an activity-launch timeout
 * reports to at most once).
 */
public final class PairHolder {
    public final Object primary;
    public Object secondary;

    public PairHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
