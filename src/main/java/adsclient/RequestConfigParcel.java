package adsclient;

import ads.RequestConfig;

/** The request configuration as sent to the settings service. */
public final class RequestConfigParcel {
    public final int childTag;
    public final int underAgeTag;

    public RequestConfigParcel(RequestConfig config) {
        this.childTag = config.childTag;
        this.underAgeTag = config.underAgeTag;
    }
}
