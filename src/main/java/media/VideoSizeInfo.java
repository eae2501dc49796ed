package media;

/** A video's size in pixels and the width-to-height ratio of one pixel. */
public final class VideoSizeInfo {
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public VideoSizeInfo(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
