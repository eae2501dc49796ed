package apiinternal;

import java.util.Set;

/** A client of one Google API; scopes are what sign-in must grant when it requires sign-in. */
public class ApiClient {
    public final Set scopes;
    public final boolean signIn;

    public ApiClient(Set scopes, boolean signIn) {
        this.scopes = scopes;
        this.signIn = signIn;
    }

    public boolean requiresSignIn() {
        return signIn;
    }
}
