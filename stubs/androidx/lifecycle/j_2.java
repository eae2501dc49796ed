// Stand-in for androidx.lifecycle's saved-state recreation hook, obfuscated j_2 (outside code that can't be had here).
package androidx.lifecycle;

public final class j_2 {
    /** Recreation builds it through this no-argument constructor. */
    public j_2() {
    }
}
