package regions;

/** A region drawn on a layer; higher layers lie on top. */
public class LayeredRegion {
    public final int layer;

    public LayeredRegion(int layer) {
        this.layer = layer;
    }
}
