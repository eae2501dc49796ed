package t8;

/** Whether the SDK's debug logging is enabled ({@link #c}), guarded by {@link #b}. */
public final class AdDebugLogging {
    public static final Object b = new Object();
    public static boolean c;

    private AdDebugLogging() {
    }
}
