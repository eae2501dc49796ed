package e;

import android.content.Intent;

/** An activity result: the result code a and the returned data b (may be null). */
public final class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int a, Intent b) {
        this.a = a;
        this.b = b;
    }
}
