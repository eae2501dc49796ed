package display;

import media.Dimensions;
import spec.FrameSpec;

/** A full-screen ad's configured layout; the alternates (may be null) are for the other orientation. */
public final class DisplaySettings {
    public Object primaryOption;
    public Object secondaryOption;
    public Dimensions size;
    public Dimensions alternateSize;
    public FrameSpec frame;
    public FrameSpec alternateFrame;
    /** Orientation code (see ads.controller.OrientationUtil). */
    public int orientation;
}
