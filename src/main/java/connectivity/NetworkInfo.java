package connectivity;

/** The network at one moment: its type name (null when unknown) and whether it is connected. */
public final class NetworkInfo {
    public final String type;
    public final boolean connected;

    public NetworkInfo(String type, boolean connected) {
        this.type = type;
        this.connected = connected;
    }
}
