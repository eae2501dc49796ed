package admanager;

import ads.AdRequestBase;
import adsclient.InternalRequest;

/** An ad request for an Ad Manager view. */
public final class ManagerAdRequest extends AdRequestBase {
    public ManagerAdRequest(InternalRequest internal) {
        super(internal);
    }
}
