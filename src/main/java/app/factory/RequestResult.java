package app.factory;

/** The result of a finished ad request, passed on to its listener. */
public final class RequestResult {
    public final Object value;

    public RequestResult(Object value) {
        this.value = value;
    }
}
