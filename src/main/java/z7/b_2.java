package z7;

import com.google.android.gms.internal.ads.at;

/** Told when a native ad has loaded. */
public interface b_2 {
    void f(at nativeAd);
}
