package playback;

import java.util.ArrayList;

/** A media source in a playlist: its uid, its first window's index in the playlist, and the periods (source.PeriodId) it has created. */
public final class MediaSourceHolder {
    public final Object uid;
    public int windowOffset;
    public final ArrayList<Object> activePeriods = new ArrayList<>();

    public MediaSourceHolder(Object uid) {
        this.uid = uid;
    }
}
