package apiclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The Google API manager: its client holders by ApiKey. */
public final class ApiManager {
    public final Map<ApiKey, ApiClientHolder> clients = new ConcurrentHashMap<>();
}
