package x8;

/** Receives the signal (bid token) collected for an ad source, or the failure to collect it. */
public interface SignalCallback {
}
