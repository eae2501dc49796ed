package t0;

/** Listener of t0.b_2 events; returns the listener's answer to the event. */
public interface c_2 {
    Object i(b_2 event);
}
