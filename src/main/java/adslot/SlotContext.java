package adslot;

import tracking.PlacementType;

/** The slot a log record concerns: its tag, when it started and how it is placed. */
public final class SlotContext {
    public final String tag;
    public final long startTime;
    public final PlacementType placementType;

    public SlotContext(String tag, long startTime, PlacementType placementType) {
        this.tag = tag;
        this.startTime = startTime;
        this.placementType = placementType;
    }
}
