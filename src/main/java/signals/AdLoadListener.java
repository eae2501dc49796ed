package signals;

import session.SessionHolder;

/** Told when loading an ad failed. */
public interface AdLoadListener {
    void onError(SessionHolder error);
}
