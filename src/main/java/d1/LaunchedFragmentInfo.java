package d1;

/** A fragment's launched request: the fragment's id {@link #who} and the request code {@link #requestCode}. */
public final class LaunchedFragmentInfo {
    public final String who;
    public final int requestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
