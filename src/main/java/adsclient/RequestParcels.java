package adsclient;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/** Builds the parcel that carries a request to the ad service. */
public final class RequestParcels {
    private RequestParcels() {
    }

    /** The request's extras plus the calling app's package under "package". */
    public static Bundle build(Context context, InternalRequest request) {
        Bundle parcel = new Bundle();
        for (Map.Entry<String, String> extra : request.extras.entrySet()) {
            parcel.putString(extra.getKey(), extra.getValue());
        }
        parcel.putString("package", context.getPackageName());
        return parcel;
    }
}
