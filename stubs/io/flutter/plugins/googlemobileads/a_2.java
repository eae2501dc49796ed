// Stand-in for the Google Mobile Ads Flutter plug-in's internal class a_2 (outside code that can't be had here).
package io.flutter.plugins.googlemobileads;

import java.util.List;

/**
 * A shared holder of three slots. As a report queue: a is the lock, b the entry list, c the
 * callback handed to every entry; as the plug-in's ad manager: c is the method channel.
 */
public final class a_2 {
    public Object a;
    public Object b;
    public Object c;
    /** The shared empty instance (MultiHolder reads it before copying Presets.base). */
    public static final a_2 d = new a_2();

    /** As the ad manager: tells Dart ad adId loaded, with its response info ("onAdEvent" on channel c). */
    public void j0(int adId, Object responseInfo) {
        java.util.HashMap<Object, Object> args = new java.util.HashMap<>();
        args.put("adId", adId);
        args.put("eventName", "onAdLoaded");
        args.put("responseInfo", responseInfo);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.tasks2.TaskRunnable(5, args, this));
    }

    /** As the ad manager: tells Dart ad adId earned a paid event ("onAdEvent" on channel c). */
    public void onPaidEvent(int adId, int precisionType, String currencyCode, long valueMicros) {
        java.util.HashMap<Object, Object> args = new java.util.HashMap<>();
        args.put("adId", adId);
        args.put("eventName", "onPaidEvent");
        args.put("valueMicros", valueMicros);
        args.put("precision", precisionType);
        args.put("currencyCode", currencyCode);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.tasks2.TaskRunnable(5, args, this));
    }

    /** Appends an entry to list b while holding lock a. */
    public void R(Object entry) {
        synchronized (a) {
            ((List) b).add(entry);
        }
    }
}
