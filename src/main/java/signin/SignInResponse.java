package signin;

import apiinternal.AccountResolution;
import common.ConnectionStatus;

/** The sign-in service's answer: its status and, on success, how the account was resolved. */
public final class SignInResponse {
    public final ConnectionStatus status;
    public final AccountResolution resolution;

    public SignInResponse(ConnectionStatus status, AccountResolution resolution) {
        this.status = status;
        this.resolution = resolution;
    }
}
