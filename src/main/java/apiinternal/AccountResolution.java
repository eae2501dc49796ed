package apiinternal;

import android.os.IBinder;

import common.ConnectionStatus;

/** How an account was resolved: the status and the binder of its account accessor. */
public final class AccountResolution {
    public final ConnectionStatus status;
    public final IBinder accessor;

    public AccountResolution(ConnectionStatus status, IBinder accessor) {
        this.status = status;
        this.accessor = accessor;
    }
}
