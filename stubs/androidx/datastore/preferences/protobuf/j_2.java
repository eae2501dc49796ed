// Stand-in for AndroidX DataStore's internal class j_2 (outside code that can't be had here).
package androidx.datastore.preferences.protobuf;

/** A session state: state a (2 playing), c, d and extra e. */
public final class j_2 {
    public final int a;
    public final int c;
    public final int d;
    public final Object e;

    public j_2(int a, int c, int d, Object e) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /** True only in state 2. */
    public boolean b() {
        return a == 2;
    }
}
