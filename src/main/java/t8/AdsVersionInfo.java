package t8;

/** Version info of the ads service, handed to the services built by ServiceFactory. */
public final class AdsVersionInfo {
    public final String a;

    public AdsVersionInfo(String a) {
        this.a = a;
    }
}
