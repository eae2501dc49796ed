package app.factory;

/** The result of a finished ad request, passed on to its listener. */
public final class u_2 {
    public final Object value;

    public u_2(Object value) {
        this.value = value;
    }
}
