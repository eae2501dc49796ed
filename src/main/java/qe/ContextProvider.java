package qe;

/** Provides a value (for example the application Context). */
public interface ContextProvider {
    Object get();
}
