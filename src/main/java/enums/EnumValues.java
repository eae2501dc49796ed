package enums;

/**
 * Enum constants kept as ints: constant i (0-based ordinal) is the value i + 1, and 0 stands
 * for null.
 */
public final class EnumValues {
    private EnumValues() {
    }

    /** The values of an enum with `count` constants, in ordinal order: 1, 2, ..., count. */
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of a value; 0 (null) throws NullPointerException. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
