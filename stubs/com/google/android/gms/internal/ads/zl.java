// Stand-in for the Google Mobile Ads SDK's internal class zl, its flags (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** A settable SDK flag; {@link #a} says whether debug logging follows the developer settings. */
public final class zl {
    public static final zl a = new zl(Boolean.FALSE);
    public volatile Object value;

    public zl(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object r() {
        return value;
    }
}
