package adsclient;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the remote ad loading service: it keeps the requests and fills none. */
public final class AdLoaderService {
    public final List<Bundle> requests = new CopyOnWriteArrayList<>();

    public void loadAd(Bundle request) throws RemoteException {
        requests.add(request);
    }
}
