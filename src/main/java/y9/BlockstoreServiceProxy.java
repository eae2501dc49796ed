package y9;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy of the remote blockstore service: sends parcels over {@link #a}. */
public final class BlockstoreServiceProxy {
    public final IBinder a;

    public BlockstoreServiceProxy(IBinder remote) {
        this.a = remote;
    }

    /** Sends the parcel as a one-way transaction with the given code, then recycles it. */
    public void j0(Parcel data, int code) throws RemoteException {
        try {
            a.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
