// Stand-in for AndroidX DataStore's internal class i (outside code that can't be had here).
package androidx.datastore.preferences.protobuf;

/**
 * A queued job of priority a. c() makes one attempt and says whether it worked; a() is called once
 * it has, b() once it has been given up.
 */
public abstract class i {
    public final int a;
    /** 0 while pending, 1 after a(), 2 after b(). */
    public volatile int outcome;

    public i(int a) {
        this.a = a;
    }

    public abstract boolean c();

    public void a() {
        outcome = 1;
    }

    public void b() {
        outcome = 2;
    }
}
