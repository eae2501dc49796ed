// Stand-in for the Google Mobile Ads SDK's internal class at, a loaded native ad (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import p8.PaidEventForwarder;

public final class at {
    /** The ad's service side; C2 sets its paid-event listener. */
    public final Service a = new Service();
    public final Object responseInfo;
    /** The ad's texts, as the SDK gives them; advertiser and body may be null. */
    public final String headline, advertiser, body, callToAction;

    public at(Object responseInfo, String headline, String advertiser, String body, String callToAction) {
        this.responseInfo = responseInfo;
        this.headline = headline;
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** The ad's response info. */
    public Object g() {
        return responseInfo;
    }

    public static final class Service {
        public PaidEventForwarder paidListener;

        public void C2(PaidEventForwarder listener) {
            paidListener = listener;
        }
    }
}
