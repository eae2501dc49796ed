package bridge;

import android.os.Bundle;

/** Saved instance state; restore takes the bundle back (null when nothing was saved). */
public final class SavedState {
    public volatile Bundle restored;
    public int restoreCount;

    public synchronized void restore(Bundle bundle) {
        restored = bundle;
        restoreCount++;
    }
}
