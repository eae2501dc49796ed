package ads.controller;

public final class OrientationUtil {
    private OrientationUtil() {
    }

    /**
     * Orientation code to rotation type: 1 (any) gives 0, follow every rotation; 2 (landscape)
     * gives 1; 3 (portrait) gives 2; any other code gives -1, unspecified.
     */
    public static int toRotationType(int orientation) {
        return orientation >= 1 && orientation <= 3 ? orientation - 1 : -1;
    }
}
