package y9;

/** A connected service client; {@link #l} returns its service interface (a y9.BlockstoreServiceProxy). */
public interface ConnectedServiceClient {
    Object l();
}
