// Stand-in for Google Play services' Status class (outside code that can't be had here).
package com.google.android.gms.common.api;

/** A call's status code {@link #a_5} with its message. */
public final class Status {
    public final int a_5;
    public final String b;

    public Status(int statusCode, String statusMessage) {
        this.a_5 = statusCode;
        this.b = statusMessage;
    }
}
