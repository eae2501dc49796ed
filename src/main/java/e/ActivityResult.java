package e;

import android.content.Intent;

/** An activity result: the result code {@link #resultCode} and the returned {@link #data} (may be null). */
public final class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
