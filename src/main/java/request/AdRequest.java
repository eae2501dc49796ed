package request;

/** One load request: a unique load id and the slot it loads for. */
public final class AdRequest {
    public final String loadId;
    public final String slotId;

    public AdRequest(String loadId, String slotId) {
        this.loadId = loadId;
        this.slotId = slotId;
    }
}
