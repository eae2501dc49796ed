package sessions;

/** What is known about the running app session (supplied by a provider). */
public interface SessionInfo {
}
