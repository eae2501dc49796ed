package requests;

/** A request that answers a named result list to its target (an app.tasks.ResultTarget). */
public final class NamedRequest {
    public final Object target;
    public final Object name;

    public NamedRequest(Object target, Object name) {
        this.target = target;
        this.name = name;
    }
}
