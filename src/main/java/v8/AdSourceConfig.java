package v8;

import android.content.Context;
import android.os.Bundle;

/**
 * The configuration one mediation ad source is loaded with: the server parameters set up for the
 * ad source (application_id, slot_id), the bid response, the app's extras and the watermark.
 */
public final class AdSourceConfig {
    public final Context context;
    public final String bidResponse;
    public final Bundle serverParameters;
    public final Bundle mediationExtras;
    public final String watermark;

    public AdSourceConfig(Context context, String bidResponse, Bundle serverParameters,
            Bundle mediationExtras, String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters == null ? new Bundle() : serverParameters;
        this.mediationExtras = mediationExtras == null ? new Bundle() : mediationExtras;
        this.watermark = watermark;
    }
}
