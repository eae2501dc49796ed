// Stand-in for the Google Mobile Ads SDK's remote ad loading service (outside code that can't be had here).
package adsclient;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the requests and fills none. */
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
