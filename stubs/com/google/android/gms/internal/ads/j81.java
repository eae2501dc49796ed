// Stand-in for the Google Mobile Ads SDK's j81, a future's callback (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public interface j81 {
    /** The future succeeded with result. */
    void g(Object result);

    /** The future failed. */
    void i(Throwable error);
}
