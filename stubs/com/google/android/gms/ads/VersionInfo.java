// Stand-in for the Google Mobile Ads SDK's VersionInfo class (outside code that can't be had here).
package com.google.android.gms.ads;

/** A version: major {@link #a}, minor {@link #b}, micro {@link #c}. */
public final class VersionInfo {
    public final int a;
    public final int b;
    public final int c;

    public VersionInfo(int major, int minor, int micro) {
        this.a = major;
        this.b = minor;
        this.c = micro;
    }
}
