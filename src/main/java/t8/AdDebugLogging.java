package t8;

/** Whether the SDK's debug logging is enabled ({@link #enabled}), guarded by {@link #lock}. */
public final class AdDebugLogging {
    public static final Object lock = new Object();
    public static boolean enabled;

    private AdDebugLogging() {
    }
}
