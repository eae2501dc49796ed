package spec;

/** Where the ad frame sits: its position and size in pixels. */
public final class FrameSpec {
    public final int x, y, width, height;

    public FrameSpec(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
