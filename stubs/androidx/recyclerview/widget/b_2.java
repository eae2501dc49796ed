// Stand-in for AndroidX RecyclerView's internal class b_2 (outside code that can't be had here).
package androidx.recyclerview.widget;

/** A pair of an object c and a long b, with a kind a. */
public final class b_2 {
    public final Object c;
    public final long b;
    public final int a;

    public b_2(Object c, long b, int a) {
        this.c = c;
        this.b = b;
        this.a = a;
    }

    /** Sends one event to the tracker with the value under key, e.g. a latency in ms. */
    public static void W(com.google.android.gms.internal.ads.md0 tracker, String key, long value) {
        com.google.android.gms.internal.ads.g90 event = tracker.a();
        event.v(key, Long.toString(value));
        event.w();
    }
}
