package appopen;

/** A handle on a loaded ad, as a delegate holds it. */
public interface AdHandle {
}
