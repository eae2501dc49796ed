package settings;

/** The SDK settings error logs carry: the app's id and two feature modes (0 unset, 1 default). */
public final class SdkSettings {
    public final String id;
    public final int ncdMode;
    public final int maarMode;

    public SdkSettings(String id, int ncdMode, int maarMode) {
        this.id = id;
        this.ncdMode = ncdMode;
        this.maarMode = maarMode;
    }
}
