/*
 * Captures one load event as a Runnable so it can run later. When run, it chooses the listener
 * callback from kind and passes the other fields through unchanged.
 */
package playback;

import android.util.Pair;
import app.holder.MultiHolder;
import com.google.android.gms.internal.ads.tj0;
import com.google.android.gms.internal.ads.xx1;
import source.LoadInfo;
import source.PeriodId;
import source.SourceEventListener;

/**
 * Passes a load event on to the playlist's listener (`i` of the tj0 in the holder's `second`),
 * at the resolved (window index, period). Kind 0 started, 1 completed, 2 canceled.
 */
public final class LoadEventTask implements Runnable {
    public final MultiHolder holder;
    public final Pair<Integer, PeriodId> where;
    public final LoadInfo loadInfo;
    public final xx1 mediaLoad;
    public final int kind;

    public LoadEventTask(MultiHolder holder, Pair<Integer, PeriodId> where, LoadInfo loadInfo, xx1 mediaLoad, int kind) {
        this.holder = holder;
        this.where = where;
        this.loadInfo = loadInfo;
        this.mediaLoad = mediaLoad;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast requires holder.second to be a tj0, and unboxing where.first on the next line
        // fails if it is null.
        SourceEventListener listener = ((tj0) holder.second).i;
        int window = where.first;
        switch (kind) {
            case 0:
                listener.onLoadStarted(window, where.second, loadInfo, mediaLoad);
                break;
            case 1:
                listener.onLoadCompleted(window, where.second, loadInfo, mediaLoad);
                break;
            // Any kind other than 0 or 1 is reported as canceled, kind 2 and also, say, kind 7.
            default:
                listener.onLoadCanceled(window, where.second, loadInfo, mediaLoad);
                break;
        }
    }
}
