package apiclient;

/** Identifies one API client in ApiManager.clients; equal names are equal keys. */
public final class ApiKey {
    public final String name;

    public ApiKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ApiKey && name.equals(((ApiKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
