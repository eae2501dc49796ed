package y8;

import android.os.Bundle;

/** The metadata a native ad request came with (the app's extras). */
public final class AdRequestMetadata {
    public final Bundle a;

    public AdRequestMetadata(Bundle extras) {
        this.a = extras;
    }
}
