package source;

import com.google.android.gms.internal.ads.xx1;
import java.io.IOException;

/** Told of a media source's loads and format changes; windowIndex and period say where. */
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, PeriodId period, LoadInfo loadInfo, xx1 mediaLoad);

    void onLoadCompleted(int windowIndex, PeriodId period, LoadInfo loadInfo, xx1 mediaLoad);

    void onLoadCanceled(int windowIndex, PeriodId period, LoadInfo loadInfo, xx1 mediaLoad);

    void onLoadError(int windowIndex, PeriodId period, LoadInfo loadInfo, xx1 mediaLoad, IOException error, boolean wasCanceled);

    void onFormatChanged(int windowIndex, PeriodId period, xx1 mediaLoad);
}
