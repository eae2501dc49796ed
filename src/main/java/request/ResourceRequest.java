package request;

import java.lang.ref.WeakReference;

/**
 * A request to cache a slot's resources. The slot (a slot.SlotConfig) is held weakly; state 2
 * means the ad is being shown, so its downloads are never stopped for other work.
 */
public final class ResourceRequest {
    public final Object slotRef;
    public volatile int state;

    public ResourceRequest(Object slotConfig, int state) {
        this.slotRef = new WeakReference(slotConfig);
        this.state = state;
    }
}
