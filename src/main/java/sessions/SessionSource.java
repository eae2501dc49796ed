package sessions;

/** Where session data comes from (supplied by a provider). */
public interface SessionSource {
}
