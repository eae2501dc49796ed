/*
 * Pairs an AdSlotListener target with an eventType; AdPlaybackTask reads it when granting a reward
 * and treats any type other than 0 as a rewarded ad.
 */
package ads;

import ads.controller.AdSlot;
import ads.controller.AdSlotListener;

public final class AdPlaybackEvent {
    public final int eventType;
    public final AdSlotListener target;

    public AdPlaybackEvent(AdSlotListener adListener, AdSlot adSlot, int eventType) {
        this.eventType = eventType;
        this.target = adListener;
    }

    private final void reset() {
    }
}
