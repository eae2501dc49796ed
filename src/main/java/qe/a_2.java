package qe;

/** Provides a value (for example the application Context). */
public interface a_2 {
    Object get();
}
