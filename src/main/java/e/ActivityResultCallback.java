package e;

/** Receives an activity result (an e.ActivityResult). */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
