package platform;

import android.os.Build;

/** Facts about the device the app runs on. */
public final class DeviceInfo {
    /** The Android API level. */
    public static final int sdkLevel = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
