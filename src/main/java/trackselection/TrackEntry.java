package trackselection;

import media.TrackGroupInfo;

/** One selectable track: its renderer, its group and index in it, the selector settings and its format support. */
public final class TrackEntry {
    public final int rendererIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final SelectorParameters parameters;
    public final int formatSupport;

    public TrackEntry(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectorParameters parameters,
            int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
