package adsclient;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the remote ad loading service: it keeps the requests and fills none. */
public final class AdLoaderService {
    public final List<Bundle> requests = new CopyOnWriteArrayList<>();
    /** Set once the service's process has died: every call then throws DeadObjectException. */
    public volatile boolean dead;

    public void loadAd(Bundle request) throws RemoteException {
        if (dead) {
            throw new DeadObjectException();
        }
        requests.add(request);
    }
}
