package apiclient;

import common.ConnectionStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds one API client for the manager; connection failures are kept, newest last. */
public final class ApiClientHolder {
    public final List<ConnectionStatus> failures = new CopyOnWriteArrayList<>();
    public volatile Object lastError;

    /** Records the failure and its exception (may be null). */
    public void onConnectionFailed(ConnectionStatus status, Object error) {
        failures.add(status);
        lastError = error;
    }
}
