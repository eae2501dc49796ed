package dynamic;

/** Wrapping helpers. */
public final class Wrappers {
    private Wrappers() {
    }

    /** The wrapped object; a null handle gives null. */
    public static Object unwrap(ObjectHandle handle) {
        return handle == null ? null : handle.value;
    }
}
