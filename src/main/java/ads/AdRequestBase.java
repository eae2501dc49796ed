package ads;

import adsclient.InternalRequest;

/** An ad request as apps build it; internal is what is sent to the ad service. */
public class AdRequestBase {
    public final InternalRequest internal;

    public AdRequestBase(InternalRequest internal) {
        this.internal = internal;
    }
}
