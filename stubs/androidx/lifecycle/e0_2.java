// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner, obfuscated e0_2 (outside code that can't be had here).
package androidx.lifecycle;

/** a: started activities, b: resumed activities, c: pause sent, d: stop sent, f: its registry. */
public class e0_2 {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final v_2 f = new v_2();
}
