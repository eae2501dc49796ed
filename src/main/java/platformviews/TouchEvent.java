package platformviews;

/** A touch aimed at one platform view. */
public final class TouchEvent {
    public final int viewId;
    public final int action;

    public TouchEvent(int viewId, int action) {
        this.viewId = viewId;
        this.action = action;
    }
}
