package apiclient;

import apiinternal.BaseClient;

import com.google.android.gms.internal.ads.q0_2;

import java.util.Set;

/** One sign-in round: the API connection waiting for it, the scopes asked and the sign-in client. */
public final class SignInHelper {
    public final q0_2 connection;
    public final Set scopes;
    public final BaseClient client;

    public SignInHelper(q0_2 connection, Set scopes, BaseClient client) {
        this.connection = connection;
        this.scopes = scopes;
        this.client = client;
    }
}
