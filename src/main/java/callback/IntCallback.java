package callback;

/** Receives one int value. */
public interface IntCallback {
    void onValue(int value);
}
