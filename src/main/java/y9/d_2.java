package y9;

/** A connected service client; {@link #l} returns its service interface (a y9.e_2). */
public interface d_2 {
    Object l();
}
