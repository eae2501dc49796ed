package y9;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy of the remote blockstore service: sends parcels over {@link #remote}. */
public final class BlockstoreServiceProxy {
    public final IBinder remote;

    public BlockstoreServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /** Sends the parcel as a one-way transaction with the given code, then recycles it. */
    public void transactOneWay(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
