package events;

import android.util.Pair;
import app.holder.MultiHolder;
import com.google.android.gms.internal.ads.tj0;
import com.google.android.gms.internal.ads.xx1;
import source.PeriodId;

/** Kind 13: passes a format change on to the playlist's listener (`i` of the tj0 in the holder's `second`). */
public final class EventTask implements Runnable {
    public final MultiHolder holder;
    public final Pair<Integer, PeriodId> where;
    public final xx1 mediaLoad;
    public final int kind;

    public EventTask(MultiHolder holder, Pair<Integer, PeriodId> where, xx1 mediaLoad, int kind) {
        this.holder = holder;
        this.where = where;
        this.mediaLoad = mediaLoad;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((tj0) holder.second).i.onFormatChanged(where.first, where.second, mediaLoad);
    }
}
