package platformviews;

import java.nio.ByteBuffer;

/** A request to create a platform view: its id, registered type, layout direction and encoded creation parameters (may be null). */
public final class ViewRequest {
    public final int viewId;
    public final String viewType;
    public final int direction;
    public final ByteBuffer params;

    public ViewRequest(int viewId, String viewType, int direction, ByteBuffer params) {
        this.viewId = viewId;
        this.viewType = viewType;
        this.direction = direction;
        this.params = params;
    }
}
