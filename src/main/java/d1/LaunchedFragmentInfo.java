package d1;

/** A fragment's launched request: the fragment's id a and the request code b. */
public final class LaunchedFragmentInfo {
    public final String a;
    public final int b;

    public LaunchedFragmentInfo(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
