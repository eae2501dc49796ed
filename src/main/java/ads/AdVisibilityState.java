/*
 * Wraps an AdViewHost with played and closed flags that both start false and are public for other
 * code to change.
 */
package ads;

import ads.controller.AdViewHost;

public final class AdVisibilityState {

    public final AdViewHost adHandle;

    public boolean played;
    public boolean closed;

    public AdVisibilityState(AdViewHost adViewHandle) {
        this.adHandle = adViewHandle;
        this.played = false;
        this.closed = false;
    }
}
