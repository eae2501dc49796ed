package keys;

/** Told whether the framework handled a key event. */
public interface KeyCallback {
    void complete(boolean handled);
}
