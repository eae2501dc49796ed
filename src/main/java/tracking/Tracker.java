package tracking;

import java.util.concurrent.CopyOnWriteArrayList;

/** Collects the tracking events of one full-screen ad. */
public final class Tracker {
    public final CopyOnWriteArrayList<Object> events = new CopyOnWriteArrayList<>();
}
