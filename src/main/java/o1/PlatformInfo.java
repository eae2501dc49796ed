package o1;

import android.os.Build;

/** Platform facts; {@link #sdkInt} is the device's API level (settable, to stand for another device). */
public final class PlatformInfo {
    public static int sdkInt = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
