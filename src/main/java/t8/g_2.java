package t8;

/** Whether the SDK's debug logging is enabled ({@link #c}), guarded by {@link #b}. */
public final class g_2 {
    public static final Object b = new Object();
    public static boolean c;

    private g_2() {
    }
}
