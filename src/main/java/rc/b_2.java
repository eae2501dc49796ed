package rc;

/** A component the dd.l_2 wrapper is built on. */
public final class b_2 {
}
