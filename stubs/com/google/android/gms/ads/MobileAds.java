// Stand-in for the Google Mobile Ads SDK's MobileAds class (outside code that can't be had here).
package com.google.android.gms.ads;

/** Entry point of the ads SDK. */
public final class MobileAds {
    /** The SDK version this stand-in reports; settable. */
    public static VersionInfo version = new VersionInfo(24, 4, 0);

    private MobileAds() {
    }

    /** The SDK's version. */
    public static VersionInfo a() {
        return version;
    }
}
