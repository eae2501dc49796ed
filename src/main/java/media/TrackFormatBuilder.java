package media;

import java.util.List;

/** Collects the fields of a TrackFormat. */
public final class TrackFormatBuilder {
    public String id;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
}
