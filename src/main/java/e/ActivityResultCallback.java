package e;

/** Receives an activity result (an e.ActivityResult). */
public interface ActivityResultCallback {
    void d(Object result);
}
