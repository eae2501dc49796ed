package apiinternal;

import android.os.IBinder;

/** An account accessor in another process, reached through its binder. */
public final class AccessorProxy implements AccountAccessor {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    public AccessorProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
