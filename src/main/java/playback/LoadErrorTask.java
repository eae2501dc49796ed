/*
 * Captures one load error's details so it can be posted as a Runnable and delivered later to the
 * holder's listener. run passes every field except kind through unchanged.
 */
package playback;

import android.util.Pair;
import app.holder.MultiHolder;
import com.google.android.gms.internal.ads.tj0;
import com.google.android.gms.internal.ads.xx1;
import java.io.IOException;
import source.LoadInfo;
import source.PeriodId;

/** Passes a load error on to the playlist's listener (`i` of the tj0 in the holder's `second`); kind 0 is the only kind. */
public final class LoadErrorTask implements Runnable {
    public final MultiHolder holder;
    public final Pair<Integer, PeriodId> where;
    public final LoadInfo loadInfo;
    public final xx1 mediaLoad;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public LoadErrorTask(MultiHolder holder, Pair<Integer, PeriodId> where, LoadInfo loadInfo, xx1 mediaLoad,
            IOException error, boolean wasCanceled, int kind) {
        this.holder = holder;
        this.where = where;
        this.loadInfo = loadInfo;
        this.mediaLoad = mediaLoad;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    /**
     * holder.second must be a tj0, otherwise the cast throws ClassCastException; where.first is
     * unboxed to int, so a null window index also throws.
     */
    @Override
    public void run() {
        ((tj0) holder.second).i.onLoadError(where.first, where.second, loadInfo, mediaLoad, error, wasCanceled);
    }
}
