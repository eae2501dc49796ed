package ads.mediation;

import ads.controller.AdSlot;
import ads.controller.AdSlotListener;

/**
 * Relays a slot's load events to the adapter held in {@link #payload} (a LineInterstitialAd or an
 * AdEventMonitor), so the slot can be wired before the adapter is known to its caller.
 */
public final class AdEventRelay implements AdSlotListener {
    public final Object payload;

    public AdEventRelay(Object payload) {
        this.payload = payload;
    }

    @Override
    public void onSlotLoaded(AdSlot slot) {
        ((AdSlotListener) payload).onSlotLoaded(slot);
    }

    @Override
    public void onSlotError(AdSlot slot, int errorCode) {
        ((AdSlotListener) payload).onSlotError(slot, errorCode);
    }
}
