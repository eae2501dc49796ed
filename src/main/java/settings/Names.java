package settings;

/** Names of the levels error-log records carry: Android's log priorities 2 (VERBOSE) to 7 (ASSERT). */
public final class Names {
    private static final String[] LEVELS = {"VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};

    private Names() {
    }

    /** The name of a level, e.g. 6 gives "ERROR"; a number outside 2..7 is given as its digits. */
    public static String nameOf(int level) {
        return level >= 2 && level <= 7 ? LEVELS[level - 2] : String.valueOf(level);
    }
}
