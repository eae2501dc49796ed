package adsclient;

/** Loads ads into one ad view; the ad unit id must be set first. No ad is ever filled here. */
public final class AdViewController {
    public volatile String adUnitId;
    public volatile InternalRequest lastRequest;

    /** Throws IllegalStateException when no ad unit id is set. */
    public void load(InternalRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        lastRequest = request;
    }
}
