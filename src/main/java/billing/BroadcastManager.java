package billing;

/** Holds the listener (c, a PurchaseUpdateListener) that purchase updates are broadcast to; null if none is set. */
public final class BroadcastManager {
    public volatile Object c;
}
