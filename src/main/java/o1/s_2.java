package o1;

import android.os.Build;

/** Platform facts; {@link #a} is the device's API level. */
public final class s_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private s_2() {
    }
}
