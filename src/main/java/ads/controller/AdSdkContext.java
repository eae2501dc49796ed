package ads.controller;

import androidx.datastore.preferences.protobuf.j_2;

import com.google.android.gms.internal.ads.uz;

/** What every slot takes from the SDK: its environment, session clock and event log. */
public final class AdSdkContext {
    /** The SDK environment; null until the SDK is initialised. */
    public final Object environment;
    public final Clock clock;
    public final uz adConfig;

    public AdSdkContext(Object environment, Clock clock, uz adConfig) {
        this.environment = environment;
        this.clock = clock;
        this.adConfig = adConfig;
    }

    /** Numbers the sessions and events of one SDK instance. */
    public static final class Clock {
        private int last;

        /** The next number, starting at 1. */
        public synchronized int next() {
            return ++last;
        }

        /** A fresh session state: state 1, numbered (c) with the next number, no extra (e). */
        public j_2 current() {
            return new j_2(1, next(), 1, null);
        }
    }
}
