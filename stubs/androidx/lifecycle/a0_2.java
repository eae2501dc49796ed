// Stand-in for AndroidX Lifecycle's internal MutableLiveData class a0_2 (outside code that can't be had here).
package androidx.lifecycle;

/** Holds the latest value posted with d. */
public class a0_2 {
    public volatile Object value;

    public void d(Object value) {
        this.value = value;
    }
}
