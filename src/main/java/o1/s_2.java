package o1;

import android.os.Build;

/** Platform facts; {@link #a} is the device's API level (settable, to stand for another device). */
public final class s_2 {
    public static int a = Build.VERSION.SDK_INT;

    private s_2() {
    }
}
