package e;

import android.content.Intent;

/** An activity result: the result code a and the returned data b (may be null). */
public final class ActivityResult {
    public final int a;
    public final Intent b;

    public ActivityResult(int a, Intent b) {
        this.a = a;
        this.b = b;
    }
}
