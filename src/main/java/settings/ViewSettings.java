package settings;

import media.Dimensions;
import spec.FrameSpec;

/** The layout a full-screen ad is opened with. */
public final class ViewSettings {
    public Object primaryOption;
    public Object secondaryOption;
    public Dimensions size;
    public Dimensions alternateSize;
    public FrameSpec frame;
    public FrameSpec alternateFrame;
}
