package sessions;

/** Session data read from a source and kept in a store. */
public final class SessionRepository {
    public final SessionSource source;
    public final SessionStore store;

    public SessionRepository(SessionSource source, SessionStore store) {
        this.source = source;
        this.store = store;
    }
}
