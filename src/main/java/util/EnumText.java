package util;

/** Text of a feature mode: 1 DEFAULT, 2 ENABLED, 3 DISABLED. */
public final class EnumText {
    private static final String[] MODES = {"DEFAULT", "ENABLED", "DISABLED"};

    private EnumText() {
    }

    /** The mode's name; a number outside 1..3 is given as its digits. */
    public static String describe(int mode) {
        return mode >= 1 && mode <= MODES.length ? MODES[mode - 1] : String.valueOf(mode);
    }
}
