package util;

import android.graphics.Color;

public final class ColorUtil {
    private ColorUtil() {
    }

    /** "#RRGGBB" or "#AARRGGBB" to a colour; null or malformed gives opaque black. */
    public static int parseColor(String color) {
        if (color == null) {
            return Color.BLACK;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }
}
