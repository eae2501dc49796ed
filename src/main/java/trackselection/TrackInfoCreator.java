package trackselection;

import collect.ReadOnlyList;
import media.TrackGroupInfo;

/** Makes the track entries of one group: one per track, with that track's format support. */
public interface TrackInfoCreator {
    ReadOnlyList create(int rendererIndex, TrackGroupInfo group, int[] formatSupport);
}
