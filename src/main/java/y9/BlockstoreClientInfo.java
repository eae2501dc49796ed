package y9;

/** The blockstore client a remote call is built for. */
public final class BlockstoreClientInfo {
    public final String packageName;

    public BlockstoreClientInfo(String packageName) {
        this.packageName = packageName;
    }
}
