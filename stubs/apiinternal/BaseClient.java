// Stand-in for Google Play services' client bound to its remote service broker (outside code that can't be had here).
package apiinternal;

import java.util.Set;

/**
 * A client bound to a remote service broker. No broker is reachable here: a service request is only
 * recorded, and the client counts as connected until disconnected.
 */
public class BaseClient extends ApiClient {
    public AccountAccessor accessor;
    public Set requestedScopes;
    public int serviceRequests;
    public boolean connected;
    public String disconnectReason;

    public BaseClient(Set scopes, boolean signIn) {
        super(scopes, signIn);
    }

    /** Asks the broker for the service on behalf of the account (null when no sign-in is needed). */
    public synchronized void getRemoteService(AccountAccessor accessor, Set scopes) {
        this.accessor = accessor;
        this.requestedScopes = scopes;
        this.serviceRequests++;
        this.connected = true;
    }

    public synchronized void disconnect(String reason) {
        this.connected = false;
        this.disconnectReason = reason;
    }

    /** Ends the client's session. */
    public void close() {
        disconnect("closed");
    }
}
