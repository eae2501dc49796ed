// Stand-in for an obfuscated class n0_2 that shares the androidx.recyclerview.widget package, a value source with a numeric kind (outside code that can't be had here).
package androidx.recyclerview.widget;

public final class n0_2 {
    public final int a;

    public n0_2(int a) {
        this.a = a;
    }
}
