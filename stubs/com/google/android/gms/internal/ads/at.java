// Stand-in for the Google Mobile Ads SDK's internal class at, a loaded native ad (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import p8.u2_2;

public final class at {
    /** The ad's service side; C2 sets its paid-event listener. */
    public final Service a = new Service();
    public final Object responseInfo;

    public at(Object responseInfo) {
        this.responseInfo = responseInfo;
    }

    /** The ad's response info. */
    public Object g() {
        return responseInfo;
    }

    public static final class Service {
        public u2_2 paidListener;

        public void C2(u2_2 listener) {
            paidListener = listener;
        }
    }
}
