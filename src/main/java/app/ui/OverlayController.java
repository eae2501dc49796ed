package app.ui;

import regions.HitRegion;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A tap overlay over an ad: its hit regions, the listener told of lifecycle taps and the hub the other taps act on. */
public final class OverlayController {
    public final List<HitRegion> regions = new CopyOnWriteArrayList<>();
    public final StateListener stateListener;
    public final OverlayHub hub;

    public OverlayController(StateListener stateListener, OverlayHub hub) {
        this.stateListener = stateListener;
        this.hub = hub;
    }

    /** The topmost region containing (x, y): highest layer, the later-added one on a tie; null on a miss. */
    public HitRegion findHitRegion(float x, float y) {
        HitRegion hit = null;
        for (HitRegion region : regions) {
            if (region.bounds.contains(x, y) && (hit == null || region.layer >= hit.layer)) {
                hit = region;
            }
        }
        return hit;
    }
}
