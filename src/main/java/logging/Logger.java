package logging;

import android.util.Log;

/** WorkManager-style logging: tags get a "WM-" prefix, and messages below the minimum level are dropped. */
public final class Logger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String PREFIX = "WM-";
    private static volatile Logger instance;

    /** The lowest android.util.Log level that is logged. */
    public final int minLevel;

    public Logger(int minLevel) {
        this.minLevel = minLevel;
    }

    /** The shared logger; Log.INFO until set(). */
    public static Logger get() {
        Logger logger = instance;
        if (logger == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger(Log.INFO);
                }
                logger = instance;
            }
        }
        return logger;
    }

    public static void set(Logger logger) {
        instance = logger;
    }

    /** "WM-" + tag, cut so the whole tag has at most 23 characters. */
    public static String makeTag(String tag) {
        int room = MAX_TAG_LENGTH - PREFIX.length();
        return PREFIX + (tag.length() > room ? tag.substring(0, room) : tag);
    }

    public void debug(String tag, String message, Throwable error) {
        if (minLevel <= Log.DEBUG) {
            Log.d(tag, message, error);
        }
    }
}
