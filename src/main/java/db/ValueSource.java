package db;

/** Supplies a computed value; it may fail. */
public interface ValueSource {
    Object get() throws Exception;
}
