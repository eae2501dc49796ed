package regions;

import android.graphics.RectF;

/** A tappable rectangle of an overlay: its action type, the URL for OPEN_URL, and its layer. */
public final class HitRegion extends LayeredRegion {
    public final HitType type;
    public final String url;
    public final RectF bounds;

    public HitRegion(HitType type, String url, RectF bounds, int layer) {
        super(layer);
        this.type = type;
        this.url = url;
        this.bounds = bounds;
    }
}
