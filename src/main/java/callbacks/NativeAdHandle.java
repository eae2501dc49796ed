package callbacks;

import com.google.android.gms.internal.ads.uz;

/** What report workers tell about their own failures: the event log listener. */
public final class NativeAdHandle {
    public final uz listener;

    public NativeAdHandle(uz listener) {
        this.listener = listener;
    }
}
