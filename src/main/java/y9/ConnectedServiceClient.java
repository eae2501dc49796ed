package y9;

/** A connected service client; {@link #getService} returns its service interface (a y9.BlockstoreServiceProxy). */
public interface ConnectedServiceClient {
    Object getService();
}
