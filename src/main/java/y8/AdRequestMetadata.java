package y8;

import android.os.Bundle;

/** The metadata a native ad request came with (the app's extras). */
public final class AdRequestMetadata {
    public final Bundle extras;

    public AdRequestMetadata(Bundle extras) {
        this.extras = extras;
    }
}
