/*
 * Mutable counters for one slot id; the slot starts unloaded and every count starts at zero.
 */
package ads.controller;

public final class SlotStats {
    public final String slotId;
    public boolean loaded;
    public int loadCount;
    public int errorCount;
    public int clickCount;

    public SlotStats(String slotId) {
        this.loaded = false;
        this.slotId = slotId;
    }
}
