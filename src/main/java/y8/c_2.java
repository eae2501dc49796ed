package y8;

import android.os.Bundle;

/** The metadata a native ad request came with (the app's extras). */
public final class c_2 {
    public final Bundle a;

    public c_2(Bundle extras) {
        this.a = extras;
    }
}
